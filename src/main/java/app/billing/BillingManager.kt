/*
 * Connects to the Play billing service, loads the subscription and lifetime product details into
 * state flows, and keeps the current purchase token in shared preferences. Construction creates
 * the client, registers the object as the shared instance and starts the connection. A successful
 * setup in onBillingSetup triggers queryProducts and queryPurchases, whose answers arrive in
 * onProductDetails and onPurchasesResult. onProductDetails fills the plan flows through
 * updateSubscriptionStates, while new purchases reach onPurchasesUpdated, which consumes them on a
 * background coroutine and saves them through savePurchases. Every query first checks that the
 * client is connected, so a call made before setup finishes reports a failure result instead of
 * waiting.
 */
package app.billing

import app.ui.actions.DeferredAction
import app.version.AnalyticsLogger
import billing.periods.BillingPeriods
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.e_2
import com.google.android.gms.internal.play_billing.h_2
import com.google.android.gms.internal.play_billing.n_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ads.client.P_2
import app.logging.LoggerHolder
import products.ProductBuilder
import requests.BillingRequest
import settings.SettingsFactory
import state.ProductLoadState
import timeouts.RequestTimeout
import U3.u0_2 as CommonUtils
import views.VolumeViewHelper
import widgets.KnobTouchListener
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils

/**
 * getInstance reuses one shared object, but calling the constructor directly also replaces the
 * shared instance, because init assigns it unconditionally.
 */
class BillingManager(applicationContext: Context) {

    /**
     * Runs on the IO dispatcher under its own Job, and is used only to run consumeWithRetry for
     * new purchases so that its suspending delays never block the purchase callback.
     */
    private val coroutineScope = CoroutineScope(Job(null) + Dispatchers.IO)

    /**
     * Executed right after a successful, non-empty purchase update has been saved; it stays set
     * afterwards, so a later update runs it again.
     */
    var deferredAction: DeferredAction? = null
    /**
     * Wraps the app's default SharedPreferences; savePurchases writes the "is_subscribe" flag and
     * the "purchase_key" token through it.
     */
    private val preferences = SettingsFactory(3, false).apply {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
    }

    /**
     * Starts at LOADING and is set to EMPTY or LOADED only by a successful onProductDetails. Both
     * the subscription and the in-app queries report there, so whichever answers last decides the
     * value. A failed query leaves it unchanged.
     */
    private val periodicSubscriptionState = MutableStateFlow(ProductLoadState.LOADING)
    /**
     * Each plan flow stays null until updateSubscriptionStates receives a product with the
     * matching type and id, and keeps its last product afterwards.
     */
    private val lifetimeInapp = MutableStateFlow<q1.g_2?>(null)
    private val periodicWeeklyPlan = MutableStateFlow<q1.g_2?>(null)
    private val periodicMonthlyPlan = MutableStateFlow<q1.g_2?>(null)
    private val periodicYearlyPlan = MutableStateFlow<q1.g_2?>(null)
    val periodicSubscriptionStateFlow = periodicSubscriptionState.asStateFlow()
    val lifetimeInappState = lifetimeInapp.asStateFlow()
    private val periodicWeeklyPlanState = periodicWeeklyPlan.asStateFlow()
    val periodicMonthlyPlanState = periodicMonthlyPlan.asStateFlow()
    val periodicYearlyPlanState = periodicYearlyPlan.asStateFlow()

    // The same plans under the names the subscription screen's code uses: the monthly, yearly
    // and lifetime plans.
    val monthlyAdapter get() = periodicMonthlyPlanState
    val yearlyAdapter get() = periodicYearlyPlanState
    val lifetimeAdapter get() = lifetimeInappState
    @JvmField val firstProductFlow = periodicMonthlyPlanState
    @JvmField val secondProductFlow = periodicYearlyPlanState
    @JvmField val thirdProductFlow = lifetimeInappState

    /**
     * The last list savePurchases stored; an equal list arriving again is skipped without touching
     * preferences.
     */
    private var lastPurchases: List<Purchase>? = null

    /**
     * Declared before init so that the client already exists when startConnection runs; it is also
     * given this manager, through which the client's callbacks reach this class.
     */
    val billingClient = q1.a_2(applicationContext, this)

    init {
        // Setting the shared instance before connecting lets code reached from the setup callbacks
        // find this object through the companion.
        instance = this
        startConnection()
    }

    // ##########################
    // Utility functions
    // ##########################

    /**
     * Starts a connection with Google Play service.
     * If the connection is already active, it logs and reports the setup result right away.
     * If the client is connecting or in the closed state, it will not attempt to connect.
     */
    private fun startConnection() {
        when {
            // An already connected client skips binding and reports success at once, which still
            // runs the product and purchase queries in onBillingSetup.
            this.billingClient.a() -> {
                n_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")

                // Log the connection status
                this.billingClient.f.G(CommonUtils.successLog(6))
                onBillingSetup(q1.k_2.i)
            }

            // A state of 1 means a bind is already under way, so a second bind is not started and
            // the caller gets a failure result immediately.
            this.billingClient.a == 1 -> {
                n_2.e("BillingClient", "Client is already in the process of connecting to billing service.")

                // Log the connection status
                this.billingClient.f.F(CommonUtils.failureLog(37, 6, q1.k_2.d))
                onBillingSetup(q1.k_2.d)
            }

            this.billingClient.a == 3 -> {
                n_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.")

                this.billingClient.f.F(CommonUtils.failureLog(38, 6, q1.k_2.j))
                onBillingSetup(q1.k_2.j)
            }

            else -> {
                // Set the client state to connecting
                this.billingClient.a = 1

                n_2.d("BillingClient", "Starting in-app billing setup.")
                // The connection object stored in h is given this manager, and it delivers the
                // setup result once the bound service answers.
                billingClient.h = q1.j_2(this.billingClient, this)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND").apply {
                    setPackage("com.android.vending")
                }
                // Stays 1 only if a service was found but its serviceInfo was null; every other
                // failure path overwrites it with its own code before the shared failure handling
                // below.
                var failureReason = 1
                val resolveInfos = this.billingClient.e.packageManager.queryIntentServices(intent, 0)
                if (resolveInfos != null && !resolveInfos.isEmpty()) {
                    // Only the first matching service is tried. It must belong to the
                    // "com.android.vending" package and have a class name, otherwise the bind is
                    // not attempted.
                    val serviceInfo = resolveInfos[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val className = serviceInfo.name
                        if ("com.android.vending" == packageName && className != null) {
                            val component = ComponentName(packageName, className)
                            val intentCopy = Intent(intent).apply {
                                setComponent(component)
                                putExtra("playBillingLibraryVersion", this@BillingManager.billingClient.b)
                            }
                            if (this.billingClient.e.bindService(intentCopy, this.billingClient.h, 1)) {
                                n_2.d("BillingClient", "Service was bonded successfully.")
                                // On a successful bind the method returns without calling
                                // onBillingSetup; that call comes later through the connection
                                // object in h.
                                return
                            } else {
                                n_2.e("BillingClient", "Connection to Billing service is blocked.")
                                failureReason = 39
                            }
                        } else {
                            n_2.e("BillingClient", "The device doesn't have valid Play Store.")
                            failureReason = 40
                        }
                    }
                } else {
                    failureReason = 41
                }
                // Every failed bind attempt ends here: the state goes back to 0 so a later
                // startConnection can try again, and setup is reported with q1.k_2.c.
                this.billingClient.a = 0
                n_2.d("BillingClient", "Billing service unavailable on device.")
                this.billingClient.f.F(CommonUtils.failureLog(failureReason, 6, q1.k_2.c))
                onBillingSetup(q1.k_2.c)
            }
        }
    }

    /**
     * Consumes a purchase with the specified token, making up to 3 attempts.
     * Response codes 6 and -1 are retried with exponential backoff.
     *
     * @param purchaseToken the token to consume
     * @return true if the response code was 0 or 7; false otherwise
     */
    suspend fun consumeWithRetry(purchaseToken: String?): Boolean {
        // Validate token
        if (purchaseToken == null) {
            // A null token is a caller error and is thrown rather than retried; an empty token
            // instead goes through the attempt loop and is reported by the client checks below.
            throw IllegalArgumentException("Purchase token must be set")
        }

        val params = P_2().apply {
            b = purchaseToken
        }

        val maxRetries = 3
        val baseDelayMs = 500L

        for (attempt in 1..maxRetries) {
            // The listener writes the response code into this holder. If nothing writes it, 500
            // stays, matches none of the codes below, and the loop moves to the next attempt with
            // no delay.
            val resultHolder = Ref.IntRef().apply {
                element = 500
            }
            val errorHolder = Ref.ObjectRef<q1.c_2>()
            val consumeListener = VolumeViewHelper(resultHolder, 1, errorHolder)

            when {
                // The three checks (connected, non-empty token, client flag l) fail fast by
                // feeding a fixed result to the same listener, so their codes go through the same
                // switch as a real response.
                !this.billingClient.a() -> {
                    this.billingClient.f.F(CommonUtils.failureLog(2, 3, q1.k_2.j))
                    consumeListener.onResult(q1.k_2.j)
                }

                TextUtils.isEmpty(params.b) -> {
                    n_2.e("BillingClient", "Please provide a valid purchase token.")
                    this.billingClient.f.F(CommonUtils.failureLog(26, 3, q1.k_2.g))
                    consumeListener.onResult(q1.k_2.g)
                }

                !this.billingClient.l -> {
                    this.billingClient.f.F(CommonUtils.failureLog(27, 3, q1.k_2.b))
                    consumeListener.onResult(q1.k_2.b)
                }

                else -> {
                    // Submits the consume request with a 30 second timeout; a null future means it
                    // could not be submitted, and the client's d() result is reported instead.
                    val consumeFuture = this.billingClient.e(
                        BillingRequest(this.billingClient, params, consumeListener, 2),
                        30_000L,
                        RequestTimeout(this.billingClient, consumeListener, 12, false),
                        this.billingClient.b()
                    )
                    if (consumeFuture == null) {
                        val failureResult = this.billingClient.d()
                        this.billingClient.f.F(CommonUtils.failureLog(25, 3, failureResult))
                        consumeListener.onResult(failureResult)
                    }
                }
            }

            val responseCode = resultHolder.element
            when (responseCode) {
                0 -> {
                    LoggerHolder.logger.prepare()
                    AnalyticsLogger.info()
                    return true
                }
                // Code 7 counts as success, just like 0, so the caller gets true for either
                // result.
                7 -> {
                    LoggerHolder.logger.prepare()
                    AnalyticsLogger.error()
                    return true
                }
                6, -1 -> {
                    // The wait doubles with each attempt: 500 × 2¹ = 1000 ms after the first, 2000
                    // ms after the second and 4000 ms after the third, after which the loop ends
                    // and false is returned.
                    val delayMs = baseDelayMs * 2.0.pow(attempt.toDouble()).toLong()
                    if (delayMs > 0) delay(delayMs)
                    if (attempt < maxRetries) {
                        LoggerHolder.logger.prepare()
                        errorHolder.element?.a
                        AnalyticsLogger.warn()
                    }
                }
                // These codes stop retrying at once and the method falls through to return false.
                2, 3, 5, 4, -2, 8, 1 -> {
                    LoggerHolder.logger.prepare()
                    errorHolder.element?.a
                    AnalyticsLogger.error()
                    break
                }
                else -> {
                    // Any other code is retried right away
                }
            }
        }

        return false
    }

    // ##########################
    // Inbuilt callback functions
    // ##########################

    /**
     * Called once the billing client connection is established.
     * Logs the result and, if successful, queries subscription and inapp purchase details.
     */
    fun onBillingSetup(billingResult: q1.c_2) {
        // A non-zero result is only logged here; nothing retries the connection, so products and
        // purchases stay unloaded until startConnection runs again.
        val responseCode = billingResult.a

        LoggerHolder.logger.prepare()

        AnalyticsLogger.debug()
        if (responseCode == 0) {
            LoggerHolder.logger.prepare()

            // Its result is not used.
            this.billingClient.a()

            AnalyticsLogger.debug()
            // Query subscription products
            queryProducts("subs", BillingPeriods.periodicPlans)
            // Query inapp products
            queryProducts("inapp", BillingPeriods.lifetimePlans)

            LoggerHolder.logger.prepare()

            AnalyticsLogger.debug()

            // Query subscription purchases
            queryPurchases("subs")
            // Query inapp purchases
            queryPurchases("inapp")
        }
    }

    /**
     * Handles the result of a query for products.
     * Logs the outcome and either updates or clears the subscription state.
     */
    fun onProductDetails(billingResult: q1.c_2, productList: ArrayList<q1.g_2>) {
        val responseCode = billingResult.a
        when (responseCode) {
            0 -> {
                // A successful but empty answer marks the state EMPTY. Passing an empty list
                // publishes nothing, so any plan that was published earlier keeps its value.
                if (productList.isEmpty()) {
                    LoggerHolder.logger.prepare()

                    AnalyticsLogger.error()
                    periodicSubscriptionState.value = ProductLoadState.EMPTY
                    updateSubscriptionStates(emptyList())
                } else {
                    // Mark as successfully fetched
                    periodicSubscriptionState.value = ProductLoadState.LOADED
                    updateSubscriptionStates(productList)
                }
            }

            else -> {
                // Errors only log; the plan flows and the load state keep whatever they held
                // before.
                LoggerHolder.logger.prepare()

                AnalyticsLogger.error()
            }
        }
    }

    /**
     * Invoked when a purchase update is received from Google Play.
     * Consumes the purchases in the background, saves them and triggers the stored action.
     */
    fun onPurchasesUpdated(billingResult: q1.c_2, purchases: List<Purchase>?) {
        val responseCode = billingResult.a

        LoggerHolder.logger.prepare()

        AnalyticsLogger.debug()
        when (responseCode) {
            0 -> {
                // Consumption runs in the background, while saving and the deferred action run
                // right away on the calling thread without waiting for the consume results.
                if (!purchases.isNullOrEmpty()) {
                    coroutineScope.launch {
                        for (purchase in purchases) {
                            // Purchases with a raw purchaseState of 4 are not consumed
                            if (purchase.c.optInt("purchaseState", 1) != 4) {
                                consumeWithRetry(purchase.purchaseToken)
                            }
                        }
                    }
                    savePurchases(purchases)
                    deferredAction?.execute() // Trigger stored action
                } else {
                    // A null or empty list reaches savePurchases as null, which returns early, so
                    // the stored token and flag are left as they were.
                    savePurchases(null)
                }
            }

            1 -> {
                LoggerHolder.logger.prepare()

                AnalyticsLogger.info()
            }

            5 -> {
                LoggerHolder.logger.prepare()

                AnalyticsLogger.error()
            }

            7 -> {
                LoggerHolder.logger.prepare()

                AnalyticsLogger.info()
            }
        }
    }

    /**
     * Receives the answer to queryPurchases for one product type; only a successful result is
     * saved, and errors are just logged.
     */
    fun onPurchasesResult(billingResult: q1.c_2, purchases: List<Purchase>) {
        val responseCode = billingResult.a
        if (responseCode == 0) {
            savePurchases(purchases)
        } else {
            LoggerHolder.logger.prepare()

            AnalyticsLogger.error()
        }
    }

    // ##########################
    // Utility functions
    // ##########################

    /**
     * Publishes each product to the state flow matching its type and id,
     * and logs the product together with its offers.
     */
    fun updateSubscriptionStates(productList: List<q1.g_2>) {
        // Routing goes by type d and then id c. For example, type "subs" with id "monthly" goes to
        // periodicMonthlyPlan, which monthlyAdapter and firstProductFlow expose. Unmatched
        // products are still logged but not published.
        for (productQuery in productList) {
            // Determine which StateFlow to update
            val targetState = when (productQuery.d) {
                "subs" -> when (productQuery.c) {
                    "weekly" -> periodicWeeklyPlan
                    "monthly" -> periodicMonthlyPlan
                    "yearly" -> periodicYearlyPlan
                    else -> null
                }
                "inapp" -> when (productQuery.c) {
                    "lifetime" -> lifetimeInapp
                    else -> null
                }
                else -> null
            }

            // Publish the product if we found a match
            if (targetState != null) {
                targetState.value = productQuery
            }

            LoggerHolder.logger.prepare()

            // Log details
            productQuery.toString()

            AnalyticsLogger.debug()

            // When the list h is present its entries' b values are logged; otherwise the b of the
            // single value from a() is used, which is null if a() returns null.
            val offerDetails = if (productQuery.h != null) {
                productQuery.h.map { it.b }
            } else {
                productQuery.a()?.b
            }

            // Log offer details
            LoggerHolder.logger.prepare()

            offerDetails.toString()

            AnalyticsLogger.debug()
        }
    }

    /**
     * Saves the first non-empty purchase token of a purchase that is not pending
     * in SharedPreferences, or clears it when there is none.
     */
    fun savePurchases(purchases: List<Purchase>?) {
        LoggerHolder.logger.prepare()

        purchases?.size

        AnalyticsLogger.debug()

        // A null list returns after the log, before lastPurchases changes, so the next non-null
        // list is always compared with the last real one.
        purchases ?: return
        if (purchases != lastPurchases) {
            lastPurchases = purchases
        } else {
            LoggerHolder.logger.prepare()

            AnalyticsLogger.debug()
            return
        }

        // The first purchase with a non-empty token that is not in raw state 4 wins. For example,
        // [A in state 4, B with token "t"] gives "t" and is_subscribe true, while a list of only
        // state-4 purchases gives null, is_subscribe false and purchase_key "".
        val newToken = purchases
            .firstNotNullOfOrNull { purchase ->
                // Purchases with a raw purchaseState of 4 are still pending
                purchase.purchaseToken.takeIf {
                    it.isNotEmpty() && purchase.c.optInt("purchaseState", 1) != 4
                }
            }

        (preferences.sharedPreferences as SharedPreferences).edit().putBoolean("is_subscribe", newToken != null).apply()
        (preferences.sharedPreferences as SharedPreferences).edit().putString("purchase_key", newToken.orEmpty()).apply()
    }

    /**
     * Initiates a product details query and handles the response via onProductDetails().
     */
    fun queryProducts(productType: String, productIds: List<String>) {
        // Building the parameters throws IllegalArgumentException for the type "first_party", a
        // null product id, an empty id list, or more than one distinct b value apart from
        // "play_pass_subs". Such an exception leaves this method uncaught and passes through
        // onBillingSetup.
        val queryProductDetailsParams = KnobTouchListener(20).apply {
            val products = ArrayList<q1.h_2>()
            for (product in productIds) {
                val productObj = ProductBuilder(
                    2
                )
                productObj.productId = product
                productObj.productType = productType
                if ("first_party" == productType) {
                    throw IllegalArgumentException(
                        "Serialized doc id must be provided for first party products."
                    )
                } else {
                    if (productObj.productId != null) {
                        products.add(q1.h_2(productObj))
                    } else {
                        throw IllegalArgumentException("Product id must be provided.")
                    }
                }
            }
            if (products.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            } else {
                val productIdsToCheck = HashSet<String>()
                for (product in products) {
                    if (!"play_pass_subs".equals(product.b)) {
                        productIdsToCheck.add(product.b)
                    }
                }
                if (productIdsToCheck.size > 1) {
                    throw IllegalArgumentException(
                        "All products should be of the same product type."
                    )
                } else {
                    productList = e_2.r(products)
                }
            }
        }
        // All of the checks above run before the connection check, so invalid ids throw even when
        // the client is disconnected.
        val productDetailsParams = q1.QueryProductDetailsParams(queryProductDetailsParams)

        // Every failure path calls onProductDetails with an empty list, so callers see one result
        // shape whether the request failed locally or was answered.
        when {
            // 1. Check client connection state
            !billingClient.a() -> {
                billingClient.f.F(CommonUtils.failureLog(2, 7, q1.k_2.j))
                onProductDetails(q1.k_2.j, ArrayList())
            }

            // 2. Verify that querying product details is supported
            !billingClient.p -> {
                n_2.e("BillingClient", "Querying product details is not supported.")
                billingClient.f.F(CommonUtils.failureLog(20, 7, q1.k_2.o))
                onProductDetails(q1.k_2.o, ArrayList())
            }

            else -> {
                // The answer comes back through the request and timeout objects, which are given
                // this manager, with a 30 second limit.
                val productDetailsFuture = billingClient.e(
                    BillingRequest(billingClient, productDetailsParams, this, 4),
                    30000,
                    q1.o_2(
                        billingClient,
                        this,
                        1
                    ),
                    billingClient.b()
                )
                if (productDetailsFuture == null) {
                    val failureResult = billingClient.d()
                    billingClient.f.F(CommonUtils.failureLog(25, 7, failureResult))
                    onProductDetails(failureResult, ArrayList())
                }
            }
        }
    }

    /**
     * Initiates a purchase list query and handles the response via onPurchasesResult().
     */
    fun queryPurchases(productType: String) {
        // Mirrors queryProducts. Each failure path hands onPurchasesResult an error result with
        // the fixed list h_2.u, and that method only logs it.
        when {
            // Check if the billing client is ready
            !billingClient.a() -> {
                billingClient.f.F(CommonUtils.failureLog(2, 9, q1.k_2.j))
                onPurchasesResult(q1.k_2.j, h_2.u)
            }

            // Validate product type
            TextUtils.isEmpty(productType) -> {
                n_2.e("BillingClient", "Please provide a valid product type.")
                billingClient.f.F(CommonUtils.failureLog(50, 9, q1.k_2.e))
                onPurchasesResult(q1.k_2.e, h_2.u)
            }

            else -> {
                // The product type string itself is the request payload; the answer reaches
                // onPurchasesResult through the objects that are given this manager.
                val purchaseHistoryFuture = billingClient.e(
                    BillingRequest(billingClient, productType, this, 3),
                    30000,
                    q1.o_2(
                        billingClient,
                        this,
                        0
                    ),
                    billingClient.b()
                )
                if (purchaseHistoryFuture == null) {
                    val failureResult = billingClient.d()
                    billingClient.f.F(CommonUtils.failureLog(25, 9, failureResult))
                    onPurchasesResult(failureResult, h_2.u)
                }
            }
        }
    }

    companion object {
        /**
         * Volatile so that a thread calling getInstance sees an instance published by another
         * thread without taking the lock.
         */
        @Volatile
        @JvmField
        var instance: BillingManager? = null

        /**
         * Retrieve the singleton instance, creating it if necessary.
         */
        fun getInstance(context: Context): BillingManager {
            // Double-checked locking: the unlocked read is the fast path, and the second read
            // inside synchronized stops two threads from each constructing a manager. The also
            // assignment repeats what init already did.
            return instance ?: synchronized(this) {
                instance ?: BillingManager(context).also { instance = it }
            }
        }
    }
}
