/*
 * Suspends while collecting the yearly adapter's flow through the activity and logs each value.
 */
package app.billing

import com.shady.billing.SubscriptionActivity
import kotlinx.coroutines.flow.collectLatest
import app.billing.ActivityFlowCollector as PurchaseFlow

class SubscriptionsLoad(private val activity: SubscriptionActivity) {
    suspend operator fun invoke() {
        val manager = activity.viewModel().progressListener().billingManager()
        // Case index 1 goes with the yearly adapter, and a newer value cancels any logging still
        // running.
        PurchaseFlow(manager.yearlyAdapter, activity, 1)
            .collectLatest(YearlyDetailsLogger(2, null) as suspend (Any?) -> Unit)
    }
}
