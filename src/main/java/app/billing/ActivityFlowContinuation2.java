/*
 * Carries a PurchaseFlowCollector's emit state across suspension: the owner, the resumed result
 * and a label.
 */
package app.billing;

import kotlin.coroutines.Continuation;

public final class ActivityFlowContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PurchaseFlowCollector owner;

    public ActivityFlowContinuation2(PurchaseFlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.owner = flowCollector;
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
