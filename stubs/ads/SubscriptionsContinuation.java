// Stand-in for a Google Mobile Ads SDK internal (an SDK flag (not a subscription)), which the app's copy of the SDK's
// AppOpenAd (I2.f_2) uses. No ad service exists here: it is off.
package ads;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionsContinuation {
    public static final AtomicReference<Boolean> setting = new AtomicReference<>(Boolean.FALSE);

    private SubscriptionsContinuation() {
    }
}
