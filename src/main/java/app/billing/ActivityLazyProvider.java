/*
 * Supplies one of three objects from the subscription activity on demand, for lazy view-model
 * setup; the mode is fixed at construction.
 */
package app.billing;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.shady.billing.SubscriptionActivity;

public final class ActivityLazyProvider extends Lambda implements Function0 {
    public final int mode;

    public final SubscriptionActivity activity;

    public ActivityLazyProvider(SubscriptionActivity subscriptionActivity,int kind) {
        super(0);
        this.mode=kind;
        this.activity=subscriptionActivity;
    }

    @Override
    public final Object invoke() {
        // Mode 0 returns the default ViewModelProvider factory and mode 1 the ViewModelStore;
        // every other mode returns the intent extras, which are null when the intent carries none.
        switch (mode){
            case 0: return (ViewModelProvider.Factory) activity.getDefaultViewModelProviderFactory();
            case 1: return activity.getViewModelStore();
            default: return activity.getIntent().getExtras(); // the default creation extras: lifecycle 2.3.1 passes the intent's extras as default args
        }
    }
}
