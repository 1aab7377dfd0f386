/*
 * Feeds each latest boolean from the view model's state holder to a subscription finisher,
 * cancelling stale handling.
 */
package app.billing

import com.shady.billing.SubscriptionActivity
import kotlinx.coroutines.flow.collectLatest

class PurchaseFlowObserver(private val activity: SubscriptionActivity) {
    suspend operator fun invoke() {
        activity.viewModel().stateHolder.collectLatest(SubscriptionFinisher(activity, null) as suspend (Boolean) -> Unit)
    }
}
