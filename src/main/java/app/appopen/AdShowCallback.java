/*
 * Follows one full-screen showing of an app-open ad for AppOpenManager: it keeps the manager's
 * isShowingAd flag in step and logs view and click events against the given activity. After the ad
 * is dismissed or fails to show, it clears the manager's ad so isAdAvailable reports false. A
 * dismissal then calls showAdIfAvailable, which asks for the next ad.
 */
package app.appopen;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.version.AnalyticsLogger;

import app.logging.LoggerHolder;

import support.AdEventListener;
import app.util.Analytics;

public final class AdShowCallback extends FullScreenContentCallback {
    public final AppOpenManager owner;
    public final Activity activity;
    public final AdEventListener listener;

    public AdShowCallback(AppOpenManager appOpenManager, Activity activity, AdEventListener listener) {
        this.owner = appOpenManager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.owner.isShowingAd = true;
        Activity act = this.activity;
        // The activity may be null; the analytics event is then skipped, while the flag and the
        // log still update.
        if (act != null) {
            Analytics.logEvent(act, "ad_app_open_resume_view");
        }
        Log.d(this.owner.logTag, "onAdShow");
    }

    @Override
    public final void onAdClicked() {
        AnalyticsLogger logger = LoggerHolder.logger;

        logger.getClass();
        AnalyticsLogger.logEvent(new Object[0]);
        if (this.activity != null) {
            Analytics.logEvent(activity, "ad_app_open_resume_click");
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.appOpenAd = null;
        this.owner.isShowingAd = false;
        Log.d(this.owner.logTag, "onAdClosed");
        // The ad was just cleared, so isAdAvailable is false here and this requests a fresh ad
        // whenever the show_app_open remote flag is on.
        this.owner.showAdIfAvailable(this.activity);
        this.listener.getClass();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError initialProductsAction) {
        // Unlike a dismissal, a failed show clears the ad without asking for a new one.
        this.owner.appOpenAd = null;
        this.owner.isShowingAd = false;
        String errorMsg = "onAdLoadedFailed: " + initialProductsAction.getMessage();
        Log.d(this.owner.logTag, errorMsg);
    }
}
