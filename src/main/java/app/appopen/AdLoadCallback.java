/*
 * Receives the result of an app-open ad load that AppOpenManager.showAdIfAvailable starts. On
 * success it stores the ad and its load time on the owning manager, and on failure it only logs
 * the error under the manager's tag.
 */
package app.appopen;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager owner;

    public AdLoadCallback(AppOpenManager appOpenManager) {
        this.owner = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AppOpenManager appOpenManager = this.owner;
        appOpenManager.getClass();
        String errorMsg = "onAdLoadedFailed: " + loadAdError.getMessage();
        Log.d(appOpenManager.logTag, errorMsg);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenAd ad = appOpenAd;
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.owner.appOpenAd = ad;
        // The load time is in wall-clock milliseconds; isAdAvailable measures the ad's age from
        // this value.
        this.owner.loadTime = new Date().getTime();
        Log.d(this.owner.logTag, "onAdLoaded.");
    }

}
