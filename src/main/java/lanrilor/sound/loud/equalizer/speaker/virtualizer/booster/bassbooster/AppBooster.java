package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster;

import app.util.AppUtils;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Handler;

import app.dispatch.DispatchRunnable;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager.AdPairForInter;

import app.appopen.AppOpenManager;

/**
 * Application entry point that holds the app-open manager, the two interstitial slots and the
 * ads-loaded flag.
 */
public final class AppBooster extends Application {
    public static final int INITIAL_STATE = 0;

    public AppOpenManager adController;
    public AdPairForInter splashInterAd;
    public AdPairForInter secondInterAd;
    public boolean adsLoaded;

    /**
     * The buttons' interstitial load in progress: the booster buttons set it before a load, and the
     * load's callbacks clear it under the name adsLoaded once the ad came or failed.
     */
    public boolean getButtonInterAdLoading() {
        return adsLoaded;
    }

    public void setButtonInterAdLoading(boolean loading) {
        adsLoaded = loading;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppUtils.initAnalytics();
        // Analytics starts first. The dispatch task is posted on the main looper and runs 3000 ms
        // after startup, not during onCreate.
        new Handler().postDelayed(new DispatchRunnable(17, this), 3000L);
    }
}
