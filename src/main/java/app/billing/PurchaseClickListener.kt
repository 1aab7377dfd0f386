/*
 * Handles clicks in SubscriptionActivity: mode 0 closes the activity, and any other mode starts a
 * yearly subscription purchase. The purchase path first requires a validated network. It then
 * reads the plan from the billing manager's periodicYearlyPlanState, wraps it in a one-element
 * parameter list and checks that list for a consistent type and package. Next it checks the
 * billing client's connection and feature flags, assembles a Bundle of extras and submits a
 * request. It waits up to 5000 ms on the returned Future and starts ProxyBillingActivity with the
 * BUY_INTENT it yields. Every failure inside the launch block hands an error result to the client
 * and leaves the block early.
 */
package app.billing

import R2.w0_2
import U3.u0_2
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.play_billing.e_2
import com.google.android.gms.internal.play_billing.n_2
import com.shady.billing.SubscriptionActivity
import q1.k_2
import app.logging.LoggerHolder
import app.version.AnalyticsLogger
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The mode is fixed at construction. With 0 the listener acts as a close button, and any other
 * value makes it the buy button.
 */
class PurchaseClickListener(
    private val activity: SubscriptionActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                // The purchase starts only on a validated connection. Null capabilities or a
                // network lacking NET_CAPABILITY_VALIDATED return silently. Any exception while
                // querying connectivity is printed and also returns, so nothing is shown to the
                // user.
                try {
                    val cm =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return
                    if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) return
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // The value of viewModel().subscriptionBilling() is not used here. Both manager,
                // which supplies the yearly plan, and billingManager, which supplies
                // billingClient, come from the static SubscriptionBilling.getBillingManager().
                activity.viewModel().subscriptionBilling()
                val manager = SubscriptionBilling.getBillingManager()
                val productDetails =
                    manager.periodicYearlyPlanState.value
                activity.viewModel().subscriptionBilling()
                val billingManager = SubscriptionBilling.getBillingManager()
                // With no yearly plan in periodicYearlyPlanState there is nothing to buy, so the
                // click only logs and returns.
                if (productDetails == null) {
                    AnalyticsLogger.log()
                    return
                }
                // This builder carries the plan in r and a string in s. It is wrapped by q1.b_2 to
                // make the only element of the parameter list.
                val paramsBuilder = R3.l_2(29, false)
                paramsBuilder.r = productDetails
                if (productDetails.a() != null) {
                    paramsBuilder.s = productDetails.a()!!.c
                }
                paramsBuilder.s = ""
                val productParams = listOf(q1.b_2(paramsBuilder))
                val paramsList = ArrayList<Any?>(productParams)
                // isEmpty is kept because builder.a reuses it below. The list built just above has
                // one element, so the exception is not reached on this path.
                val isEmpty = paramsList.isEmpty()
                if (isEmpty) {
                    throw IllegalArgumentException("Details of the products must be provided.")
                }
                // firstParams is the reference for both consistency checks. Its a.d is compared as
                // a type string, and its a.b is read as a JSON object through optString.
                val firstParams = paramsList[0] as q1.b_2
                // Every element after the first must share the first element's a.d unless its own
                // a.d is play_pass_subs. With a single element the loop only checks that the
                // element is not null.
                for (index in 0 until paramsList.size) {
                    val params = paramsList[index] as q1.b_2?
                        ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                    if (index != 0) {
                        val details = params.a
                        if (details.d != firstParams.a.d && details.d != "play_pass_subs") {
                            throw IllegalArgumentException("All products should have same ProductType.")
                        }
                    }
                }
                // Package names are compared only when neither the first element nor the current
                // one has a.d equal to play_pass_subs; a first element of that type skips the
                // whole check. The first element is compared with itself, so a one-item list
                // always passes.
                val packageName = firstParams.a.b.optString("packageName")
                for (item in paramsList) {
                    val params = item as q1.b_2
                    if (firstParams.a.d == "play_pass_subs") {
                        continue
                    }
                    if (params.a.d == "play_pass_subs") {
                        continue
                    }
                    if (packageName != params.a.b.optString("packageName")) {
                        throw IllegalArgumentException("All products must have the same package name.")
                    }
                }
                val builder = A0.b_2()
                // builder.a is true only when the first product's JSON has a non-empty
                // packageName. optString returns an empty string for a missing key, which gives
                // false. The launch block uses builder.a to decide whether the k feature flag is
                // required.
                builder.a = !isEmpty && !(paramsList[0] as q1.b_2).a.b.optString("packageName").isEmpty()
                val hasOldPurchaseInfo = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
                val hasExternalTransactionId = !TextUtils.isEmpty(null)
                if (hasOldPurchaseInfo && hasExternalTransactionId) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                // builder.d starts as an empty list and builder.c holds the product parameters.
                // The launch block reads d as the SKU list and c as the product list.
                builder.b = q1.m_2()
                builder.d = ArrayList<Any?>()
                builder.c = e_2.r(paramsList)
                // A false billingClient.a() only triggers logging here and execution continues.
                // The launch block checks the same call again and returns an error result there.
                if (!billingManager.billingClient.a()) {
                    LoggerHolder.logger.prepare()
                    AnalyticsLogger.log()
                }
                val billingClient = billingManager.billingClient
                // Launches the billing flow for the selected product
                run {
                    // This guard runs first and returns k_2.q with code 12 when billingClient.d,
                    // or the a field of its s cast to q1.n_2, is null. It therefore wins over the
                    // a() check when both fail. Unlike the later guards, it does not pass its
                    // result to billingClient.c.
                    if (billingClient.d == null || (billingClient.d.s as q1.n_2).a == null) {
                        val errorResult = k_2.q
                        billingClient.f.F(
                            u0_2.I(
                                12,
                                2,
                                errorResult
                            )
                        )
                        return@run errorResult
                    }
                    // A client whose a() is false gets k_2.j with code 2. From here on, every
                    // failure both reports its result through billingClient.f.F and passes it to
                    // billingClient.c before returning from run.
                    if (!billingClient.a()) {
                        val errorResult = k_2.j
                        billingClient.f.F(
                            u0_2.I(
                                2,
                                2,
                                errorResult
                            )
                        )
                        billingClient.c(errorResult)
                        return@run errorResult
                    }
                    // builder.d was set to an empty list, so the SKU list is empty and the
                    // ClassCastException is not thrown. The first element of builder.c becomes the
                    // product, giving productId from a.c and productType from a.d.
                    val skuDetailsParamsList = ArrayList<Any?>()
                    skuDetailsParamsList.addAll(builder.d as ArrayList<*>)
                    val productDetails = builder.c as e_2<*>
                    val skuIterator = skuDetailsParamsList.iterator()
                    if ((if (skuIterator.hasNext()) skuIterator.next() else null) != null) {
                        throw ClassCastException()
                    }
                    val productIterator = productDetails.iterator()
                    val product = (if (productIterator.hasNext()) productIterator.next() else null) as q1.b_2
                    val productDetailsa = product.a
                    val productId = productDetailsa.c
                    val productType = productDetailsa.d
                    // The feature gates run in a fixed order. "subs" products need i, a set
                    // builder.a needs k, more than one SKU needs o, and a non-empty product list
                    // needs p. The first gate that fails returns its own result, reported with
                    // code 9, 18, 19 or 20 respectively.
                    if (productType == "subs" && !billingClient.i) {
                        n_2.e("BillingClient", "Current client doesn't support subscriptions.")
                        val errorResult = k_2.l
                        billingClient.f.F(
                            u0_2.I(
                                9,
                                2,
                                errorResult
                            )
                        )
                        billingClient.c(errorResult)
                        return@run errorResult
                    }
                    if (builder.a && !billingClient.k) {
                        n_2.e(
                            "BillingClient",
                            "Current client doesn't support extra params for buy intent."
                        )
                        val errorResult = k_2.f
                        billingClient.f.F(
                            u0_2.I(
                                18,
                                2,
                                errorResult
                            )
                        )
                        billingClient.c(errorResult)
                        return@run errorResult
                    }
                    if (skuDetailsParamsList.size > 1 && !billingClient.o) {
                        n_2.e(
                            "BillingClient",
                            "Current client doesn't support multi-item purchases."
                        )
                        val errorResult = k_2.m
                        billingClient.f.F(
                            u0_2.I(
                                19,
                                2,
                                errorResult
                            )
                        )
                        billingClient.c(errorResult)
                        return@run errorResult
                    }
                    if (!productDetails.isEmpty() && !billingClient.p) {
                        n_2.e(
                            "BillingClient",
                            "Current client doesn't support purchases with ProductDetails."
                        )
                        val errorResult = k_2.o
                        billingClient.f.F(
                            u0_2.I(
                                20,
                                2,
                                errorResult
                            )
                        )
                        billingClient.c(errorResult)
                        return@run errorResult
                    }
                    // responseCode records which path was taken: 78 with the extras bundle, 80
                    // without. It is reported only when a non-zero response arrives with a null
                    // bundle.
                    val responseCode: Int
                    val scheduledFuture: Future<*>?
                    if (billingClient.k) {
                        val enablePendingPurchases = billingClient.l
                        val enableAlternativeBilling = billingClient.s
                        val episodes = billingClient.b
                        val newExtraParamsCompleted = Bundle()
                        // playBillingLibraryVersion comes from billingClient.b. The
                        // pending-purchase and alternative-billing flags are put only when l or s
                        // is true, so an absent key means false.
                        newExtraParamsCompleted.putString(
                            "playBillingLibraryVersion",
                            episodes
                        )
                        if (!TextUtils.isEmpty(null)) {
                            newExtraParamsCompleted.putString(
                                "accountId",
                                null
                            )
                        }
                        if (!TextUtils.isEmpty(null)) {
                            newExtraParamsCompleted.putString(
                                "obfuscatedProfileId",
                                null
                            )
                        }
                        if (!TextUtils.isEmpty(null)) {
                            newExtraParamsCompleted.putStringArrayList(
                                "skusToReplace",
                                ArrayList<String?>(Arrays.asList(*arrayOf<String?>(null)))
                            )
                        }
                        if (!TextUtils.isEmpty(null)) {
                            newExtraParamsCompleted.putString("oldSkuPurchaseToken", null)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            newExtraParamsCompleted.putString("oldSkuPurchaseId", null)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            newExtraParamsCompleted.putString(
                                "originalExternalTransactionId",
                                null
                            )
                        }
                        if (!TextUtils.isEmpty(null)) {
                            newExtraParamsCompleted.putString("paymentsPurchaseParams", null)
                        }
                        if (enablePendingPurchases) {
                            newExtraParamsCompleted.putBoolean(
                                "enablePendingPurchases",
                                true
                            )
                        }
                        if (enableAlternativeBilling) {
                            newExtraParamsCompleted.putBoolean(
                                "enableAlternativeBilling",
                                true
                            )
                        }
                        // The SKU list is empty on this path, so the else branch runs and fills
                        // the extras from the product parameters.
                        if (!skuDetailsParamsList.isEmpty()) {
                            val skuDetailsTokens: ArrayList<String> = ArrayList<String>()
                            val quantities = ArrayList<Any?>()
                            val oldSkus = ArrayList<Any?>()
                            val oldSkusTypes = ArrayList<Any?>()
                            val skuOfferIdExtraParams = ArrayList<Any?>()
                            val productDetailsIterable: Iterator<*> = skuDetailsParamsList.iterator()
                            if (productDetailsIterable.hasNext()) {
                                throw ClassCastException()
                            }

                            if (!skuDetailsTokens.isEmpty()) {
                                newExtraParamsCompleted.putStringArrayList(
                                    "skuDetailsTokens",
                                    skuDetailsTokens
                                )
                            }
                            if (skuDetailsParamsList.size > 1) {
                                val additionalSkusList: ArrayList<String> =
                                    ArrayList<String>(skuDetailsParamsList.size - 1)
                                val additionalSkuTypes: ArrayList<String> =
                                    ArrayList<String>(skuDetailsParamsList.size - 1)
                                if (1 < skuDetailsParamsList.size) {
                                    skuDetailsParamsList[1]!!
                                    throw ClassCastException()
                                }
                                newExtraParamsCompleted.putStringArrayList(
                                    "additionalSkus",
                                    additionalSkusList
                                )
                                newExtraParamsCompleted.putStringArrayList(
                                    "additionalSkuTypes",
                                    additionalSkuTypes
                                )
                            }
                        } else {
                            // additionalSkus and additionalSkuTypes collect every product after
                            // the first. For one product the initial capacity is 0, both lists
                            // stay empty and neither key is written. SKU_OFFER_ID_TOKEN_LIST gets
                            // each product's b, one entry per product, and is always put.
                            val additionalSkusList: ArrayList<String> =
                                ArrayList<String>(productDetails.size - 1)
                            val oldSkusTypes: ArrayList<String> =
                                ArrayList<String>(productDetails.size - 1)
                            val oldSkusTokens: ArrayList<String> = ArrayList<String>()
                            val skuOfferIdExtraParams: ArrayList<String> =
                                ArrayList<String>()
                            val productDetailsParamsProductIdWithOldToken: ArrayList<String> =
                                ArrayList<String>()
                            for (index in 0 until productDetails.size) {
                                val params = productDetails[index] as q1.b_2
                                val skuDetails = params.a
                                // Each product's a.f goes into skuDetailsTokens, and its a.g into
                                // SKU_SERIALIZED_DOCID_LIST, only when non-empty. Each key is
                                // therefore written only if at least one product supplies a value.
                                if (!skuDetails.f.isEmpty()) {
                                    oldSkusTokens.add(skuDetails.f)
                                }
                                skuOfferIdExtraParams.add(params.b)
                                if (!TextUtils.isEmpty(skuDetails.g)) {
                                    productDetailsParamsProductIdWithOldToken.add(skuDetails.g)
                                }
                                if (index > 0) {
                                    additionalSkusList.add((productDetails[index] as q1.b_2).a.c)
                                    oldSkusTypes.add((productDetails[index] as q1.b_2).a.d)
                                }
                            }
                            newExtraParamsCompleted.putStringArrayList(
                                "SKU_OFFER_ID_TOKEN_LIST",
                                skuOfferIdExtraParams
                            )
                            if (!oldSkusTokens.isEmpty()) {
                                newExtraParamsCompleted.putStringArrayList(
                                    "skuDetailsTokens",
                                    oldSkusTokens
                                )
                            }
                            if (!productDetailsParamsProductIdWithOldToken.isEmpty()) {
                                newExtraParamsCompleted.putStringArrayList(
                                    "SKU_SERIALIZED_DOCID_LIST",
                                    productDetailsParamsProductIdWithOldToken
                                )
                            }
                            if (!additionalSkusList.isEmpty()) {
                                newExtraParamsCompleted.putStringArrayList(
                                    "additionalSkus",
                                    additionalSkusList
                                )
                                newExtraParamsCompleted.putStringArrayList(
                                    "additionalSkuTypes",
                                    oldSkusTypes
                                )
                            }
                        }
                        // SKU_OFFER_ID_TOKEN_LIST is written whenever the SKU list is empty, so a
                        // client without m fails here with code 21 on that path.
                        if (newExtraParamsCompleted.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                            val errorResult = k_2.n
                            billingClient.f.F(
                                u0_2.I(
                                    21,
                                    2,
                                    errorResult
                                )
                            )
                            billingClient.c(errorResult)
                            return@run errorResult
                        }
                        // hasPackageName later helps choose callback 15. It is true only when the
                        // product JSON's packageName is non-empty, which also adds skuPackageName
                        // to the extras.
                        val hasPackageName: Boolean
                        if (!TextUtils.isEmpty(product.a.b.optString("packageName"))) {
                            newExtraParamsCompleted.putString(
                                "skuPackageName",
                                product.a.b.optString("packageName")
                            )
                            hasPackageName = true
                        } else {
                            hasPackageName = false
                        }
                        if (!TextUtils.isEmpty(null)) {
                            newExtraParamsCompleted.putString("accountName", null)
                        }
                        // A PROXY_PACKAGE extra on the activity's own intent is copied as
                        // proxyPackage. Its installed versionName is then looked up through
                        // billingClient.e.packageManager. An uninstalled package records "package
                        // not found" instead of failing the purchase.
                        val intent = activity.intent
                        if (intent == null) {
                            n_2.e("BillingClient", "Activity's intent is null.")
                        } else if (!TextUtils.isEmpty(
                                intent.getStringExtra(
                                    "PROXY_PACKAGE"
                                )
                            )
                        ) {
                            val proxyPackage = intent.getStringExtra(
                                "PROXY_PACKAGE"
                            )
                            newExtraParamsCompleted.putString(
                                "proxyPackage",
                                proxyPackage
                            )
                            try {
                                newExtraParamsCompleted.putString(
                                    "proxyPackageVersion",
                                    billingClient.e.packageManager.getPackageInfo(
                                        proxyPackage,
                                        0
                                    ).versionName
                                )
                            } catch (e: PackageManager.NameNotFoundException) {
                                newExtraParamsCompleted.putString(
                                    "proxyPackageVersion",
                                    "package not found"
                                )
                            }
                        }
                        // Takes the first match: 17 when p is set and products exist, else 15 when
                        // n is set and a package name was added, else 9 when l is set, else 6. For
                        // example, p false, n true and hasPackageName true give 15.
                        val callbackId =
                            if (billingClient.p && !productDetails.isEmpty()) 17
                            else if (billingClient.n && hasPackageName) 15
                            else if (billingClient.l) 9
                            else 6
                        val request = q1.i(
                            billingClient,
                            callbackId,
                            productId,
                            productType,
                            builder,
                            newExtraParamsCompleted
                        )
                        // billingClient.e receives the request, 5000L, null and billingClient.c,
                        // and its Future result is checked for null below.
                        scheduledFuture = billingClient.e(
                            request, 5000L,
                            null,
                            billingClient.c
                        )
                        responseCode = 78
                    } else {
                        scheduledFuture = billingClient.e(
                            w0_2(billingClient, productId, productType, 1), 5000L,
                            null,
                            billingClient.c
                        )
                        responseCode = 80
                    }

                    // The wait on the Future is bounded to 5000 ms. TimeoutException and
                    // CancellationException both map to k_2.k with code 4, and any other exception
                    // maps to k_2.j with code 5.
                    try {
                        if (scheduledFuture == null) {
                            val errorResult = k_2.j
                            billingClient.f.F(
                                u0_2.I(
                                    25,
                                    2,
                                    errorResult
                                )
                            )
                            billingClient.c(errorResult)
                            return@run errorResult
                        }
                        val bundle = scheduledFuture.get(
                            5000L,
                            TimeUnit.MILLISECONDS
                        ) as Bundle?
                        val responseCodeDo = n_2.a("BillingClient", bundle)
                        val debugMessage =
                            n_2.c("BillingClient", bundle)
                        // The value read by n_2.a decides success: zero continues to the launch.
                        // Anything else builds a result from that value and the n_2.c text,
                        // reported as 23 when a bundle exists or as 78 or 80 when it is null.
                        if (responseCodeDo != 0) {
                            n_2.e(
                                "BillingClient",
                                "Unable to buy item, Error response code: "
                                        + responseCodeDo
                            )
                            val errorResult =
                                k_2.a(debugMessage, responseCodeDo)
                            billingClient.f.F(
                                u0_2.I(
                                    if (bundle != null) 23 else responseCode,
                                    2,
                                    errorResult
                                )
                            )
                            billingClient.c(errorResult)
                            return@run errorResult
                        }
                        // On success, the bundle's BUY_INTENT PendingIntent is forwarded in a new
                        // Intent that starts ProxyBillingActivity from this activity. A null
                        // bundle with a zero code throws at the non-null assertion and ends in the
                        // generic handler with code 5.
                        val intent = Intent(
                            activity,
                            ProxyBillingActivity::class.java
                        )
                        intent.putExtra("BUY_INTENT", bundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                        activity.startActivity(intent)
                    } catch (e: TimeoutException) {
                        n_2.f(
                            "BillingClient",
                            "Time out while launching billing flow. Try to reconnect",
                            e
                        )
                        val errorResult = k_2.k

                        billingClient.f.F(
                            u0_2.I(
                                4,
                                2,
                                errorResult
                            )
                        )
                        billingClient.c(errorResult)
                        return@run errorResult
                    } catch (e: CancellationException) {
                        n_2.f(
                            "BillingClient",
                            "Time out while launching billing flow. Try to reconnect",
                            e
                        )
                        val errorResult = k_2.k

                        billingClient.f.F(
                            u0_2.I(
                                4,
                                2,
                                errorResult
                            )
                        )
                        billingClient.c(errorResult)
                        return@run errorResult
                    } catch (e: Exception) {
                        n_2.f(
                            "BillingClient",
                            "Exception while launching billing flow. Try to reconnect",
                            e
                        )
                        val errorResult = k_2.j

                        billingClient.f.F(
                            u0_2.I(
                                5,
                                2,
                                errorResult
                            )
                        )
                        billingClient.c(errorResult)
                        return@run errorResult
                    }
                    // k_2.i is the block's result once the purchase screen has been started.
                    k_2.i
                }
                // These calls run after the block whatever its outcome, because every early exit
                // inside it returns from run rather than from onClick.
                LoggerHolder.logger.prepare()
                AnalyticsLogger.log()
            }
        }
    }
}
