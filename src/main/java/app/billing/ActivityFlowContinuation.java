/*
 * Keeps the suspended state of a PurchaseFlowCollector's emit call: the owning collector, the last
 * result and a label.
 */
package app.billing;

import kotlin.coroutines.Continuation;

public final class ActivityFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PurchaseFlowCollector owner;

    public ActivityFlowContinuation(PurchaseFlowCollector flowCollector, Continuation continuation) {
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
