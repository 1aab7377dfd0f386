// Stand-in for Google Play Billing: the store's buy-intent request (getBuyIntentExtraParams). The
// stand-in store sells nothing: it answers BILLING_UNAVAILABLE and no BUY_INTENT.
package q1;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class i implements Callable<Object> {
    /**
     * Every argument is ignored here; the Play Billing library passes them on to the service's
     * buy-intent call.
     */
    public i(a_2 client, int callbackId, String productId, String productType, A0.b_2 params, Bundle extras) {
    }

    @Override
    public Object call() {
        return com.google.android.gms.internal.play_billing.n_2.refusal();
    }
}
