/*
 * Wraps a StateFlow so that collecting it routes each value through a PriceCollector bound to the
 * SubscriptionBilling, then on to the downstream collector. caseIndex, fixed at construction,
 * selects the PriceCollector variant: 0 and 1 as given, and every other value as 2.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class ProductFlowCollector implements Flow {

    public ProductFlowCollector(StateFlow flow, SubscriptionBilling billing, int i) {
        this.caseIndex = i;
        this.flow = flow;
        this.billing = billing;
    }

    public final StateFlow flow;
    public final SubscriptionBilling billing;
    public final int caseIndex;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (caseIndex){
            case 0: {
                PriceCollector c = new PriceCollector(flowCollector, billing, 0);
                Object o = flow.collect(c, continuation);
                // The COROUTINE_SUSPENDED marker is returned as is so the caller suspends too; a
                // completed collect yields Unit instead.
                return o == (Object) CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE;
            }
            case 1 :{
                PriceCollector c = new PriceCollector(flowCollector, billing, 1);
                Object o = flow.collect(c, continuation);
                return o == (Object) CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE;
            }
            // Any index not 0 or 1, negatives included, maps to variant 2.
            default: {
                PriceCollector c = new PriceCollector(flowCollector, billing, 2);
                Object o = flow.collect(c, continuation);
                return o == (Object) CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE;
            }

        }

    }
}
