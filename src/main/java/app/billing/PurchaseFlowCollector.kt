/*
 * Adapts an untyped value stream into activity-built product requests for a downstream collector.
 */
package app.billing

import q1.g_2 as ProductQuery
import com.shady.billing.SubscriptionActivity
import kotlinx.coroutines.flow.FlowCollector

// Converts each emitted query through the activity and passes the result downstream.
class PurchaseFlowCollector(
    val downstream: FlowCollector<Any>,
    val activity: SubscriptionActivity,
    val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Every case index, unknown ones included, takes this same path; null passes the cast,
            // but a non-null value of another type throws ClassCastException.
            0 -> downstream.emit(SubscriptionActivity.productRequest(activity, value as ProductQuery?))
            1 -> downstream.emit(SubscriptionActivity.productRequest(activity, value as ProductQuery?))
            else -> downstream.emit(SubscriptionActivity.productRequest(activity, value as ProductQuery?))
        }
    }
}
