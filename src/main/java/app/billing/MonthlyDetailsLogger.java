package app.billing;

import android.util.Log;

import L4.Unit;
import O4.Continuation;
import W4.Function2;

public final class MonthlyDetailsLogger extends Q4.SuspendLambda implements Function2{
    public MonthlyDetailsLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

     public Object productDetails;

     @Override
     public final Continuation b(Continuation continuation, Object obj) {
        // Every call yields a separate arity-2 instance carrying its own details, never a shared
        // one.
        MonthlyDetailsLogger monthlyDetailsLogger = new MonthlyDetailsLogger(2, continuation);
        monthlyDetailsLogger.productDetails = obj;
        return monthlyDetailsLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L4.g_2 details = (L4.g_2) obj;
        MonthlyDetailsLogger monthlyDetailsLogger = (MonthlyDetailsLogger) b((Continuation) obj2, details);
        Unit unit = Unit.INSTANCE;
        // The body runs immediately and its return value is ignored in favour of Unit.
        monthlyDetailsLogger.l(unit);
        return unit;
    }


    @Override
    public final Object l(Object object) {
        a.a_2.E(object);
        // The argument has to be a non-null L4.g_2; null breaks at q and any other type breaks at
        // the cast.
        L4.g_2 productDetails = (L4.g_2) this.productDetails;
        String productId = productDetails.q;
        Log.e("Subscription Details-->", "monthlyProductDetails: " + productDetails + "-->" + productId + "-->" + productDetails.r + "-->" + productDetails.s);
        return Unit.INSTANCE;
    }
}
