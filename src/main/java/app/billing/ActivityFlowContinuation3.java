/*
 * Stores suspension state for a PurchaseFlowCollector's emit: the owner, the last result value and
 * a label.
 */
package app.billing;

import kotlin.coroutines.Continuation;

public final class ActivityFlowContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PurchaseFlowCollector owner;

    public ActivityFlowContinuation3(PurchaseFlowCollector flowCollector, Continuation continuation) {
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
