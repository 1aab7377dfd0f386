package app.billing;

import android.util.Log;

import L4.Unit;
import O4.Continuation;
import W4.Function2;

public final class YearlyDetailsLogger extends Q4.SuspendLambda implements Function2 {
    public YearlyDetailsLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    public Object productDetails;

    @Override
    public final Continuation b(Continuation continuation, Object obj) {
        // A new arity-2 instance is made per call and keeps the details it was given.
        YearlyDetailsLogger YearlyDetailsLogger = new YearlyDetailsLogger(2, continuation);
        YearlyDetailsLogger.productDetails = obj;
        return YearlyDetailsLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L4.g_2 details = (L4.g_2) obj;
        YearlyDetailsLogger yearlyDetailsLogger = (YearlyDetailsLogger) b((Continuation) obj2, details);
        Unit unit = Unit.INSTANCE;
        // Runs the body immediately and always returns Unit.
        yearlyDetailsLogger.l(unit);
        return unit;
    }


    @Override
    public final Object l(Object object) {
        a.a_2.E(object);
        // A null argument fails on reading q and a non-L4.g_2 argument fails the cast; output goes
        // to the error log priority.
        L4.g_2 productDetails = (L4.g_2) this.productDetails;
        String productId = productDetails.q;
        Log.e("Subscription Details-->", "yearlyProductDetails: " + productDetails + "-->" + productId + "-->" + productDetails.r + "-->" + productDetails.s);
        return Unit.INSTANCE;
    }
}
