package app.appopen;

import I2.f_2;

import X4.i;

import android.util.Log;

import ads.LifecycleCallback;

import com.bumptech.glide.d_2;

import java.util.Date;

public final class AdLoadCallback extends d_2 {

    public final AppOpenManager owner;

    public AdLoadCallback(AppOpenManager appOpenManager) {
        this.owner = appOpenManager;
    }

    @Override
    public final void o(LifecycleCallback loadAdError) {
        AppOpenManager appOpenManager = this.owner;
        appOpenManager.getClass();
        String errorMsg = "onAdLoadedFailed: " + ((String) loadAdError.message);
        Log.d(appOpenManager.logTag, errorMsg);
    }

    @Override
    public final void p(Object appOpenAd) {
        f_2 ad = (f_2) appOpenAd;
        i.e(ad, "ad");
        // Storing the ad together with its load time in epoch milliseconds starts the four-hour
        // window that AppOpenManager.isAdAvailable checks.
        this.owner.appOpenAd = ad;
        this.owner.loadTime = new Date().getTime();
        Log.d(this.owner.logTag, "onAdLoaded.");
    }

}
