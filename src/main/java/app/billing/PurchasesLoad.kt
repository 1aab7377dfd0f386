/*
 * Suspends while collecting the monthly adapter's flow through the activity and logs each value.
 */
package app.billing

import com.shady.billing.SubscriptionActivity
import kotlinx.coroutines.flow.collectLatest
import app.billing.ActivityFlowCollector as PurchaseFlow

class PurchasesLoad(private val activity: SubscriptionActivity) {
    suspend operator fun invoke() {
        val manager = activity.viewModel().progressListener().billingManager()
        // Case index 2 goes with the monthly adapter, and a newer value cancels any logging still
        // running.
        PurchaseFlow(manager.monthlyAdapter, activity, 2)
            .collectLatest(MonthlyDetailsLogger(2, null) as suspend (Any?) -> Unit)
    }
}
