// Stand-in for a Google Mobile Ads SDK internal (the SDK's client registry), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it holds the SDK info.
package ads.client;

import adsutil.SdkInfo;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final SdkInfo sdkInfo = new SdkInfo();
}
