/*
 * Holds the app context and a Boolean subscription state that starts false, exposed read-only as
 * stateHolder, and formats plan price labels. Each access to the manager goes through
 * getBillingManager, which reads the static BillingManager.instance and throws
 * IllegalStateException when it is unset, so BillingManager must be set up before this class is
 * constructed. The constructor also registers a DeferredAction of kind 1 that holds this object on
 * the manager.
 */
package app.billing;

import android.content.Context;

import app.ui.actions.DeferredAction;
import app.logging.LoggerHolder;
import app.version.AnalyticsLogger;
import com.shady.billing.model.SubscriptionProduct;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionBilling{

    public final Context context;
    public final MutableStateFlow subscriptionState;
    public final StateFlow<Boolean> stateHolder;

    public SubscriptionBilling(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context=context;
        // This first lookup throws before any field is assigned when BillingManager.instance is
        // null.
        getBillingManager();
        Boolean value = Boolean.FALSE;
        this.subscriptionState = StateFlowKt.MutableStateFlow(value);
        // asStateFlow gives a read-only view over the same state, so changes to subscriptionState
        // reach stateHolder readers, but they cannot set it.
        this.stateHolder = FlowKt.asStateFlow(this.subscriptionState);
        getBillingManager();
        BillingManager manager = getBillingManager();
        // The three product flows are wrapped with indices 0, 1 and 2 in that order; the index
        // picks the PriceCollector variant.
        new ProductFlowCollector(manager.firstProductFlow, this, 0);
        BillingManager manager2 = getBillingManager();
        new ProductFlowCollector(manager2.secondProductFlow, this, 1);
        BillingManager manager3 = getBillingManager();
        new ProductFlowCollector(manager3.thirdProductFlow, this, 2);
        LoggerHolder.logger.getClass();
        Object[] objetArr = new Object[0];
        AnalyticsLogger.log(objetArr);
        getBillingManager().setDeferredAction(new DeferredAction(1,this));
    }


    /**
     * Returns "" when details is null or SubscriptionProduct.from gives null. Otherwise it uses
     * the free-trial string resource, given both the trial period and the duration with price,
     * when a trial is available, and the plain resource with the duration alone when it is not.
     */
    public static final String formatPriceLabel(SubscriptionBilling billing, q1.g_2 details) {
        if (details != null) {
            SubscriptionProduct product = SubscriptionProduct.from(details);
            if (product != null) {
                Context context = billing.context;
                String duration = product.durationWithPrice(context);
                String freeTrialPeriod = product.freeTrialPeriod(context);
                AnalyticsLogger logger = LoggerHolder.logger;
                product.toString();
                Object[] objetArr2 = new Object[0];
                logger.getClass();
                AnalyticsLogger.log(objetArr2);
                if (product.isFreeTrialAvailable()) {
                    // Argument order matters here: the trial period fills the first format slot
                    // and the duration with price fills the second.
                    String txt = context.getString(2131951665, freeTrialPeriod, duration);
                    Intrinsics.checkNotNull(txt);
                    return txt;
                } else {
                    String txt = context.getString(2131951666, duration);
                    Intrinsics.checkNotNull(txt);
                    return txt;
                }
            }
        }
        return "";
    }


    public final BillingManager billingManager() {
        return getBillingManager();
    }

    /**
     * Static lookup shared by all instances; it throws instead of returning null, so callers need
     * no null check.
     */
    public static BillingManager getBillingManager() {
        BillingManager manager = BillingManager.instance;
        if (manager == null) {
            throw new IllegalStateException("BillingManager is not initialized");
        }
        return manager;
    }

}
