/*
 * Holds a PriceCollector's suspended emit state: the owning collector, the last result and a
 * label.
 */
package app.billing;

import kotlin.coroutines.Continuation;

public final class ProductDetailsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PriceCollector owner;

    public ProductDetailsContinuation(PriceCollector onboardingScreen, Continuation continuation) {
        super(continuation);
        this.owner = onboardingScreen;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
