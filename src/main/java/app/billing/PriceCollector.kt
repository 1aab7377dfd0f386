/*
 * Turns each value from an upstream flow into a nullable string and emits it to the downstream
 * collector, one string per value. Modes 0 and 1 both pass the value to
 * SubscriptionBilling.formatPriceLabel with the helper. Any other mode uses the formatted price
 * from SubscriptionProduct.from, or a fallback string when that is unavailable.
 */
package app.billing

import com.shady.billing.model.SubscriptionProduct
import kotlinx.coroutines.flow.FlowCollector
import app.version.AnalyticsLogger

class PriceCollector(
    private val downstream: FlowCollector<String?>,
    private val helper: SubscriptionBilling,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val product = value as q1.g_2?
                val current = SubscriptionBilling.formatPriceLabel(helper, product)
                downstream.emit(current)
            }
            1 -> {
                val product = value as q1.g_2?
                val current = SubscriptionBilling.formatPriceLabel(helper, product)
                downstream.emit(current)
            }
            else -> {
                val product = value as q1.g_2?
                val productDetails = if (product != null) SubscriptionProduct.from(product) else null
                // The fallback covers two cases. A null product makes the safe-call chain null,
                // which stringifies to "null". A non-null product that SubscriptionProduct.from
                // rejects yields product.a().a as text.
                val formattedAmount = if (product != null && productDetails != null) {
                    // Evaluated for the log call below
                    product.a()
                    product.toString()
                    AnalyticsLogger.log()
                    productDetails.formattedPrice
                } else {
                    (product?.a()?.a).toString()
                }
                downstream.emit(formattedAmount)
            }
        }
    }
}
