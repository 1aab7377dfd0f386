/*
 * Suspends while collecting the lifetime adapter's flow through the activity and logs each value.
 */
package app.billing

import com.shady.billing.SubscriptionActivity
import kotlinx.coroutines.flow.collectLatest
import app.billing.ActivityFlowCollector as PurchaseFlow

class InitialProductsLoad(private val activity: SubscriptionActivity) {
    suspend operator fun invoke() {
        val manager = activity.viewModel().progressListener().billingManager()
        // Case index 0 goes with the lifetime adapter, and a newer value cancels any logging still
        // running.
        PurchaseFlow(manager.lifetimeAdapter, activity, 0)
            .collectLatest(LifetimeDetailsLogger(2, null) as suspend (Any?) -> Unit)
    }
}
