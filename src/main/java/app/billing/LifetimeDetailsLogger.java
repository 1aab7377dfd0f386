package app.billing;

import android.util.Log;

import L4.Unit;
import O4.Continuation;
import W4.Function2;

public final class LifetimeDetailsLogger extends Q4.SuspendLambda implements Function2 {
    public LifetimeDetailsLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    public Object productDetails;

    @Override
    public final Continuation b(Continuation continuation, Object obj) {
        // Each call builds a fresh arity-2 instance holding the given details, so one instance
        // never serves two invocations.
        LifetimeDetailsLogger lifetimeDetailsLogger = new LifetimeDetailsLogger(2, continuation);
        lifetimeDetailsLogger.productDetails = obj;
        return lifetimeDetailsLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L4.g_2 details = (L4.g_2) obj;
        LifetimeDetailsLogger lifetimeDetailsLogger = (LifetimeDetailsLogger) b((Continuation) obj2, details);
        Unit unit = Unit.INSTANCE;
        // The body runs at once, and Unit is returned whatever it produced.
        lifetimeDetailsLogger.l(unit);
        return unit;
    }


    @Override
    public final Object l(Object object) {
        a.a_2.E(object);
        // Details must be a non-null L4.g_2: null throws on reading q, another type throws
        // ClassCastException.
        L4.g_2 productDetails = (L4.g_2) this.productDetails;
        String productId = productDetails.q;
        Log.e("Subscription Details-->", "lifetimeProductDetails: " + productDetails + "-->" + productId + "-->" + productDetails.r + "-->" + productDetails.s);
        return Unit.INSTANCE;
    }
}
