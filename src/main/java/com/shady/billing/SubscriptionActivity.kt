/*
 * Sets up the plan screen's close and buy listeners and a collector that turns the billing
 * manager's load state into a status line. Four coroutines load the products and subscriptions,
 * read purchases and watch the purchase flow, all scoped to the activity's lifecycle. The view
 * model is built lazily from what ActivityLazyProvider returns, and the price cards are filled
 * through productRequest, which the companion exposes statically.
 */
package com.shady.billing

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import app.billing.ActivityLazyProvider
import app.billing.InitialProductsLoad
import app.billing.PurchaseClickListener
import app.billing.PurchaseFlowObserver
import app.billing.PurchasesLoad
import app.billing.SubscriptionBilling
import app.billing.SubscriptionViewModel
import app.billing.SubscriptionsLoad
import kotlinx.coroutines.launch
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R
import state.ProductLoadState

/**
 * The subscription screen: the monthly, yearly and lifetime plans with their prices as the store
 * sends them, a buy button (it buys the yearly plan) and a close button. It closes itself once a
 * purchase comes through.
 */
open class SubscriptionActivity : AppCompatActivity() {

    /**
     * Built on first use; ActivityLazyProvider kind 1 supplies the ViewModelStore and kind 0 the
     * factory, and either cast throws ClassCastException if they return anything else.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            ActivityLazyProvider(this, 1).invoke() as ViewModelStore,
            ActivityLazyProvider(this, 0).invoke() as ViewModelProvider.Factory
        ).get(SubscriptionViewModel::class.java)
    }

    fun viewModel(): SubscriptionViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        findViewById<TextView>(R.id.sub_close).setOnClickListener(PurchaseClickListener(this, 0))
        findViewById<TextView>(R.id.sub_buy).setOnClickListener(PurchaseClickListener(this, 1))
        val manager = SubscriptionBilling.getBillingManager()
        lifecycleScope.launch {
            // Collection runs until lifecycleScope is cancelled with the activity; any state other
            // than LOADING or EMPTY clears the status line.
            manager.periodicSubscriptionStateFlow.collect { state ->
                findViewById<TextView>(R.id.sub_status).text = when (state) {
                    ProductLoadState.LOADING -> getString(R.string.sub_loading)
                    ProductLoadState.EMPTY -> getString(R.string.sub_not_loaded)
                    else -> ""
                }
            }
        }
        // These are separate launches, so each one suspends on its own; their order here fixes
        // only the start order, not the order in which they finish.
        lifecycleScope.launch { InitialProductsLoad(this@SubscriptionActivity)() }
        lifecycleScope.launch { SubscriptionsLoad(this@SubscriptionActivity)() }
        lifecycleScope.launch { PurchasesLoad(this@SubscriptionActivity)() }
        lifecycleScope.launch { PurchaseFlowObserver(this@SubscriptionActivity)() }
    }

    /**
     * Shows a plan's price on its card: the price label for a subscription, the one-time price for
     * the lifetime plan. Returns the product id, the label and the product type; empty for a plan
     * the store has not sent.
     */
    private fun productRequest(details: q1.g_2?): Triple<String, String, String> {
        if (details == null) return Triple("", "", "")
        // When d is "subs" the label comes from formatPriceLabel with the view model's billing;
        // otherwise it is a()?.a, with null turned into "".
        val label = if (details.d == "subs") {
            SubscriptionBilling.formatPriceLabel(viewModel().getBilling(), details)
        } else {
            details.a()?.a.orEmpty()
        }
        // c picks the card: "monthly", "yearly" or "lifetime"; any other value gives 0, so no view
        // is set but the triple is still returned.
        val priceView = when (details.c) {
            "monthly" -> R.id.sub_price_monthly
            "yearly" -> R.id.sub_price_yearly
            "lifetime" -> R.id.sub_price_lifetime
            else -> 0
        }
        if (priceView != 0) findViewById<TextView>(priceView).text = label
        return Triple(details.c, label, details.d)
    }

    /**
     * Static entry point for Java and helper classes, which cannot reach the private method.
     */
    companion object {
        @JvmStatic
        fun productRequest(activity: SubscriptionActivity, details: q1.g_2?): Triple<String, String, String> =
            activity.productRequest(details)
    }
}
