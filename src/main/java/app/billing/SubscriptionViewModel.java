/*
 * AndroidViewModel that lazily gets a SubscriptionBilling through a DeferredAction of kind 2 that
 * holds this view model, and republishes that billing's stateHolder flow. getBilling,
 * subscriptionBilling and progressListener all return that same lazily created instance.
 */
package app.billing;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import kotlinx.coroutines.flow.StateFlow;

import app.ui.actions.DeferredAction;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionViewModel extends AndroidViewModel {

    public SubscriptionViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application1");
        this.application = application;
        // billingLazy has to be assigned before the getBilling calls below; otherwise they would
        // dereference a null field.
        this.billingLazy = kotlin.LazyKt.lazy(new DeferredAction(2,this));
        // The first getBilling call forces creation, and the later calls return the cached
        // instance.
        getBilling().getClass();
        getBilling().getClass();
        getBilling().getClass();
        getBilling().getClass();
        // This is the billing's own flow object, so observers of the view model see each state
        // change.
        this.stateHolder = getBilling().stateHolder;
    }

    public final Application application;
    public final kotlin.Lazy billingLazy;
    public final StateFlow<Boolean> stateHolder;

    public final SubscriptionBilling getBilling() {
        return (SubscriptionBilling) this.billingLazy.getValue();
    }

    /** The billing object under the names PurchaseClickListener and the plan loaders use. */
    public final SubscriptionBilling subscriptionBilling() {
        return getBilling();
    }

    public final SubscriptionBilling progressListener() {
        return getBilling();
    }
}
