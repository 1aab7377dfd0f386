// Stand-in for a Google Mobile Ads SDK internal (the SDK's background executor), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: loads run on one background thread.
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();

    private AdExecutors() {
    }
}
