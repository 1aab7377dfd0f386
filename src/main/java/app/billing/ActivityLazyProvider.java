package app.billing;

import androidx.lifecycle.Z_2;

import W4.Function0;
import X4.Lambda;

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
        // Mode 0 casts activity.H.a() to Z_2; any mode other than 0 or 1 falls through to
        // activity.a().
        switch (mode){
            case 0: return (Z_2) activity.H.a();
            case 1: return activity.e();
            default: return activity.a();
        }
    }
}
