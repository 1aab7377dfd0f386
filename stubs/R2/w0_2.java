// Stand-in for Google Play Billing: the store's older buy-intent request (getBuyIntent). The
// stand-in store sells nothing: it answers BILLING_UNAVAILABLE and no BUY_INTENT.
package R2;

import java.util.concurrent.Callable;

public final class w0_2 implements Callable<Object> {
    public w0_2(q1.a_2 client, String productId, String productType, int kind) {
    }

    @Override
    public Object call() {
        return com.google.android.gms.internal.play_billing.n_2.refusal();
    }
}
