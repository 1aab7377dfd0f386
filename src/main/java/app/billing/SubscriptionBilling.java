package app.billing;

import android.content.Context;

import app.ui.actions.DeferredAction;
import app.util.AppUtils;
import com.shady.billing.model.SubscriptionProduct;
import k5.MutableStateFlow;
import X4.Intrinsics;

/**
 * BillingManager.instance must be set before construction; every getBillingManager call throws
 * IllegalStateException otherwise.
 */
public final class SubscriptionBilling{

    public final Context context;
    public final MutableStateFlow subscriptionState;
    public final android.support.v4.media.session.p_2 stateHolder;

    public SubscriptionBilling(Context context) {
        Intrinsics.e(context, "context");
        this.context=context;
        // This first call makes construction fail before any state exists when the manager is
        // missing.
        getBillingManager();
        Boolean value = Boolean.FALSE;
        // Subscription state always starts as false.
        this.subscriptionState = k5.q_2.a(value);
        this.stateHolder = new android.support.v4.media.session.p_2(23, this.subscriptionState);
        getBillingManager();
        BillingManager manager = getBillingManager();
        new ProductFlowCollector(manager.firstProductFlow, this, 0);
        BillingManager manager2 = getBillingManager();
        new ProductFlowCollector(manager2.secondProductFlow, this, 1);
        BillingManager manager3 = getBillingManager();
        new ProductFlowCollector(manager3.thirdProductFlow, this, 2);
        s5.a_2.a.getClass();
        Object[] objetArr = new Object[0];
        u4.c_2.p(objetArr);
        // The shared manager holds one refreshJob, so a newer SubscriptionBilling replaces the
        // action set by an earlier one.
        getBillingManager().refreshJob=new DeferredAction(1,this);
    }


    /**
     * Returns "" when details is null or cannot be turned into a product; otherwise a trial label
     * or a plain price label.
     */
    public static final String formatPriceLabel(SubscriptionBilling billing, q1.g_2 details) {
        if (details != null) {
            SubscriptionProduct product = AppUtils.toSubscriptionProduct(details);
            if (product != null) {
                Context context = billing.context;
                String duration = product.durationWithPrice(context);
                String freeTrialPeriod = product.freeTrialPeriod(context);
                u4.c_2 logger = s5.a_2.a;
                product.toString();
                Object[] objetArr2 = new Object[0];
                logger.getClass();
                u4.c_2.p(objetArr2);
                // The trial string takes two format arguments, trial period then duration; the
                // plain string takes only the duration.
                if (product.isFreeTrialAvailable()) {
                    String txt = context.getString(2131951665, freeTrialPeriod, duration);
                    Intrinsics.b(txt);
                    return txt;
                } else {
                    String txt = context.getString(2131951666, duration);
                    Intrinsics.b(txt);
                    return txt;
                }
            }
        }
        return "";
    }


    /**
     * Static, so every SubscriptionBilling reads the same shared manager.
     */
    public static BillingManager getBillingManager() {
        BillingManager manager = BillingManager.instance;
        if (manager == null) {
            throw new IllegalStateException("BillingManager is not initialized");
        }
        return manager;
    }

}
