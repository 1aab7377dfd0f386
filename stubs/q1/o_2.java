// Stand-in for Google Play Billing: what a query answers when the service does not reply in time
// (kind 0 purchases, 1 product details).
package q1;

import java.util.ArrayList;

import app.billing.BillingManager;

public final class o_2 implements Runnable {
    private final BillingManager listener;
    private final int kind;

    public o_2(a_2 client, BillingManager listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            listener.onPurchasesResult(k_2.k, com.google.android.gms.internal.play_billing.h_2.u);
        } else {
            listener.onProductDetails(k_2.k, new ArrayList<>());
        }
    }
}
