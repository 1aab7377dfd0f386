/*
 * Suspend lambda that logs a product-details Triple at error priority under the "Subscription
 * Details-->" tag. invoke makes a fresh instance through create, which stores the Triple in
 * productDetails, then runs invokeSuspend at once with Unit, so the call never suspends and always
 * returns Unit. For example, Triple("a", x, y) logs "lifetimeProductDetails: (a, x,
 * y)-->a-->x-->y".
 */
package app.billing;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LifetimeDetailsLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public LifetimeDetailsLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    public Object productDetails;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LifetimeDetailsLogger lifetimeDetailsLogger = new LifetimeDetailsLogger(2, continuation);
        lifetimeDetailsLogger.productDetails = obj;
        return lifetimeDetailsLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Triple details = (kotlin.Triple) obj;
        // invoke casts its first argument to Triple, so a value of any other type fails here,
        // before create runs.
        LifetimeDetailsLogger lifetimeDetailsLogger = (LifetimeDetailsLogger) create(details, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lifetimeDetailsLogger.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.ResultKt.throwOnFailure(object);
        // Details must be a non-null kotlin.Triple: null throws on reading q, another type throws
        // ClassCastException.
        kotlin.Triple productDetails = (kotlin.Triple) this.productDetails;
        // The first component is cast to String; a non-String first element throws
        // ClassCastException, while a null one passes and prints as "null".
        String productId = (String) productDetails.getFirst();
        Log.e("Subscription Details-->", "lifetimeProductDetails: " + productDetails + "-->" + productId + "-->" + productDetails.getSecond() + "-->" + productDetails.getThird());
        return Unit.INSTANCE;
    }
}
