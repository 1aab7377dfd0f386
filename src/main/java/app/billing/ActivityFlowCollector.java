/*
 * Adapts a StateFlow into a Flow whose collect wraps the downstream collector in a
 * PurchaseFlowCollector tied to the subscription activity, then delegates to the StateFlow's own
 * collect. The caseIndex fixed at construction picks the PurchaseFlowCollector variant: 0 and 1
 * pass through as they are, and any other value becomes 2.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import com.shady.billing.SubscriptionActivity;

public final class ActivityFlowCollector implements Flow {

    public final StateFlow flow;
    public final SubscriptionActivity activity;
    public final int caseIndex;

    public ActivityFlowCollector(StateFlow flow, SubscriptionActivity activity, int i) {
        super();
        this.caseIndex=i;
        this.flow = flow;
        this.activity = activity;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (caseIndex){
            case 0:{
                PurchaseFlowCollector flowCollector1 = new PurchaseFlowCollector(flowCollector, activity,0);
                Object o = flow.collect(flowCollector1, continuation);
                // A suspended collect hands back the COROUTINE_SUSPENDED marker unchanged, so the
                // caller suspends as well; any other return value is replaced by Unit.
                return o == (Object) CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE;
            }
            case 1:{
                PurchaseFlowCollector flowCollector1 = new PurchaseFlowCollector(flowCollector, activity,1);
                Object o = flow.collect(flowCollector1, continuation);
                return o == (Object) CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE;
            }
            // Every index other than 0 and 1, negatives included, lands here and uses variant 2.
            default:{
                PurchaseFlowCollector flowCollector1 = new PurchaseFlowCollector(flowCollector, activity,2);
                Object o = flow.collect(flowCollector1, continuation);
                return o == (Object) CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE;
            }
        }

    }
}
