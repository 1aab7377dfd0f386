// Stand-in for a Google Mobile Ads SDK internal (the SDK's flag initialisation and its background-load flag), which the app's copy of the SDK's
// AppOpenAd (I2.f_2) uses. No ad service exists here: there are no flags to load.
package ads;

import android.content.Context;

public final class FlowSource {
    public static final Object backgroundLoadFlag = new Object();

    private FlowSource() {
    }

    public static void initialize(Context context) {
    }
}
