package app.billing;

import android.app.Application;

import androidx.lifecycle.a_2;

import app.ui.actions.DeferredAction;
import X4.Intrinsics;

public final class SubscriptionViewModel extends a_2 {

    public SubscriptionViewModel(Application application) {
        super();
        Intrinsics.e(application, "application1");
        this.application = application;
        // getBilling casts whatever billingLazy.a() returns, so a value that is not a
        // SubscriptionBilling throws ClassCastException.
        this.billingLazy = new L4.f_2(new DeferredAction(2,this));
        getBilling().getClass();
        getBilling().getClass();
        getBilling().getClass();
        getBilling().getClass();
        // Reuses the billing object's stateHolder instance, so both see the same state.
        this.stateHolder = getBilling().stateHolder;
    }

    public final Application application;
    public final L4.f_2 billingLazy;
    public final android.support.v4.media.session.p_2 stateHolder;

    public final SubscriptionBilling getBilling() {
        return (SubscriptionBilling) this.billingLazy.a();
    }
}
