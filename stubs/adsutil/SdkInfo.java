// Stand-in for a Google Mobile Ads SDK internal (the SDK's util: the device id and the names of its ad classes), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: the device id is the app's process name.
package adsutil;

import android.app.Application;
import android.content.Context;

public final class SdkInfo {
    public static final String AD_CLASS_1 = "com.google.android.gms.ads.AdView";
    public static final String AD_CLASS_2 = "com.google.android.gms.ads.admanager.AdManagerAdView";
    public static final String AD_CLASS_3 = "com.google.android.gms.ads.interstitial.InterstitialAd";
    public static final String AD_CLASS_4 = "com.google.android.gms.ads.appopen.AppOpenAd";
    public static final String AD_CLASS_5 = "com.google.android.gms.ads.rewarded.RewardedAd";
    public static final String AD_CLASS_6 = "com.google.android.gms.ads.AdLoader";

    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }
}
