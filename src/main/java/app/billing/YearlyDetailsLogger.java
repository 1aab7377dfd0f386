package app.billing;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class YearlyDetailsLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public YearlyDetailsLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    public Object productDetails;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new arity-2 instance is made per call and keeps the details it was given.
        YearlyDetailsLogger YearlyDetailsLogger = new YearlyDetailsLogger(2, continuation);
        YearlyDetailsLogger.productDetails = obj;
        return YearlyDetailsLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Triple details = (kotlin.Triple) obj;
        YearlyDetailsLogger yearlyDetailsLogger = (YearlyDetailsLogger) create(details, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body immediately and always returns Unit.
        yearlyDetailsLogger.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.ResultKt.throwOnFailure(object);
        // A null argument fails on reading q and a non-kotlin.Triple argument fails the cast; output goes
        // to the error log priority.
        kotlin.Triple productDetails = (kotlin.Triple) this.productDetails;
        String productId = (String) productDetails.getFirst();
        Log.e("Subscription Details-->", "yearlyProductDetails: " + productDetails + "-->" + productId + "-->" + productDetails.getSecond() + "-->" + productDetails.getThird());
        return Unit.INSTANCE;
    }
}
