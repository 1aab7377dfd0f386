/*
 * Saves a PriceCollector's emit state across suspension: the owner, the result and the label bits.
 */
package app.billing;

import kotlin.coroutines.Continuation;

public final class ProductFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result; public int labelBits; public final PriceCollector owner;
    public ProductFlowContinuation(PriceCollector o, Continuation c) { super(c); owner = o; }
    /**
     * Resuming stores the result, sets the top bit of labelBits and re-enters owner.emit with null
     * and this frame.
     */
    @Override public final Object invokeSuspend(Object o) {
        result = o; labelBits |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
