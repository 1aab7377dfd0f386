package app.billing

import com.shady.billing.SubscriptionActivity
import kotlinx.coroutines.flow.collectLatest

class PurchasesLoad(private val activity: SubscriptionActivity) {
    suspend operator fun invoke() {
        val manager = activity.viewModel().getBilling().let { SubscriptionBilling.getBillingManager() }
        // Case index 2 pairs with the monthly adapter; this suspends until the flow completes or
        // the caller is cancelled.
        ActivityFlowCollector(manager.periodicMonthlyPlanState, activity, 2)
            .collectLatest(MonthlyDetailsLogger(2, null) as suspend (Any?) -> Unit)
    }
}
