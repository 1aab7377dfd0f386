// Stand-in for a Google Mobile Ads SDK internal (the SDK's settings holder), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it holds the default request configuration.
package ads.client;

import config.PurchaseFlowContinuation;

public final class AdsSettings {
    private static final AdsSettings INSTANCE = new AdsSettings();

    public final PurchaseFlowContinuation sdkSettings = new PurchaseFlowContinuation();

    public static AdsSettings getInstance() {
        return INSTANCE;
    }
}
