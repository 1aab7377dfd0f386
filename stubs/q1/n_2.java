// Stand-in for Google Play Billing: holds the listener for purchase updates (the app's
// BillingManager) inside the client's broadcast holder.
package q1;

import app.billing.BillingManager;

public final class n_2 {
    public final BillingManager a;

    public n_2(BillingManager listener) {
        this.a = listener;
    }
}
