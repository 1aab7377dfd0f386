/*
 * Holds the suspended emit state of a PriceCollector: the owning collector, the last result and a
 * label.
 */
package app.billing;

import kotlin.coroutines.Continuation;

public final class PurchaseFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PriceCollector owner;

    public PurchaseFlowContinuation(PriceCollector priceCollector, Continuation continuation) {
        super(continuation);
        this.owner = priceCollector;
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
