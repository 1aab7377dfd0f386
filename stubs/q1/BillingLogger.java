// Stand-in for Google Play Billing: the client's own billing log; entries are written to
// android.util.Log, nothing is sent.
package q1;

import android.util.Log;

public final class BillingLogger {
    public void F(Object failureEntry) {
        Log.w("BillingClient", String.valueOf(failureEntry));
    }

    public void G(Object successEntry) {
        Log.d("BillingClient", String.valueOf(successEntry));
    }
}
