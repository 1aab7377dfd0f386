/*
 * Keeps the locals of a suspended BillingManager.consumeWithRetry call across suspension: a
 * billing reference, a Ref.ObjectRef slot, the product id, a P_2 value and the label fields.
 */
package app.billing;

import ads.client.P_2;

public final class BillingManagerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public BillingManager billingState;
    public kotlin.jvm.internal.Ref.ObjectRef stateSlot;
    public String productId;
    public P_2 productFlow;
    public int labelIndex, resultFlags;
    public final BillingManager manager;

    public BillingManagerContinuation(BillingManager m, kotlin.coroutines.jvm.internal.ContinuationImpl k) {
        super(k);
        manager = m;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= 0x80000000;
        return this.manager.consumeWithRetry((String) null, this);
    }
}
