/*
 * Suspend lambda that writes a monthly product-details Triple to the error log under the
 * "Subscription Details-->" tag. invoke builds a new instance with create, which keeps the Triple
 * in productDetails, and runs invokeSuspend straight away with Unit, so it never suspends and
 * always returns Unit. Triple("m", x, y) gives "monthlyProductDetails: (m, x, y)-->m-->x-->y".
 */
package app.billing;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class MonthlyDetailsLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public MonthlyDetailsLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

     public Object productDetails;

     @Override
     public final Continuation create(Object obj, Continuation continuation) {
        MonthlyDetailsLogger monthlyDetailsLogger = new MonthlyDetailsLogger(2, continuation);
        monthlyDetailsLogger.productDetails = obj;
        return monthlyDetailsLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Triple details = (kotlin.Triple) obj;
        // The argument is cast to Triple before create, so a wrong type throws ClassCastException
        // here.
        MonthlyDetailsLogger monthlyDetailsLogger = (MonthlyDetailsLogger) create(details, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        monthlyDetailsLogger.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.ResultKt.throwOnFailure(object);
        // The argument has to be a non-null kotlin.Triple; null breaks at q and any other type breaks at
        // the cast.
        kotlin.Triple productDetails = (kotlin.Triple) this.productDetails;
        // The first part must be a String or null; any other type throws at this cast.
        String productId = (String) productDetails.getFirst();
        Log.e("Subscription Details-->", "monthlyProductDetails: " + productDetails + "-->" + productId + "-->" + productDetails.getSecond() + "-->" + productDetails.getThird());
        return Unit.INSTANCE;
    }
}
