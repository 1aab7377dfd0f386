/*
 * Language-picker screen built on ChooseLanguage: on creation it logs a launch event and, when the
 * application is an AppBooster already holding a splash interstitial, starts a loading activity
 * for that ad. Picking a language stores the code and a visited flag in shared preferences,
 * applies the locale, then opens the next screen. The native ad request reads a remote-config flag
 * and hands it, with the target frame, to NativeAdLoader.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie;

import app.util.AppUtils;

import app.ui.actions.DeferredAction;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.util.Analytics;
import app.util.Navigation;
import com.example.myapplication.wd.languagelibrary.ChooseLanguage;

import kotlin.ResultKt;

import helper.AppHelper;

import app.util.VolumeUiHelper;

import app.config.RemoteConfigHolder;

import ads.NativeAdLoader;

import app.version.AnalyticsLogger;

import app.logging.LoggerHolder;

import app.booster.callbacks.NativeAdLangCallback;
import app.booster.callbacks.NativeLoadedCallback;

import app.appopen.SettingsHost;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager.AdPairForInter;

public class ChooseLangExt extends ChooseLanguage implements SettingsHost {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Analytics.logEvent(this, "lang_scr_launch");
        AppBooster appBooster;
        Application application = getApplication();
        AdPairForInter splashInterAd = null;
        // If the application is some other class, appBooster stays null and no splash ad is looked
        // up.
        if (application instanceof AppBooster) {
            appBooster = (AppBooster) application;
        } else {
            appBooster = null;
        }
        if (appBooster != null) {
            splashInterAd = appBooster.splashInterAd;
        }
        // The loading activity starts only when an AppBooster exists and its splashInterAd is
        // non-null.
        if (splashInterAd != null) {
            VolumeUiHelper.Companion.startLoadingActivity(this, "splashInterAd");
        }
    }

    /**
     * Both preferences are written through separate editors with apply(), and both are queued
     * before the locale changes and navigation starts.
     */
    @Override
    public final void onLanguageSelected(String selectedLanguageCode) {
        ((SharedPreferences) AppHelper.getPrefs(this).prefs).edit().putString("selectedLangCode", selectedLanguageCode).apply();
        ((SharedPreferences) AppHelper.getPrefs(this).prefs).edit().putBoolean("visitedLang", true).apply();
        AppUtils.setAppLocale(this, selectedLanguageCode);
        Navigation.openHomeOrOnboarding(this);
    }

    @Override
    public final void onSettingsLanguageShown() {
        Analytics.logEvent(this, "setting_langscr_launch");
    }

    @Override
    public final void showNativeAd(FrameLayout frameID) {
        try {
            // This remote-config boolean is passed as the loader's last argument, together with
            // the "show_lang_native" key.
            boolean is_lang_native = RemoteConfigHolder.getInstance().getBoolean("show_lang_native_media");
            AnalyticsLogger analyticsLogger = LoggerHolder.logger;
            frameID.toString();
            analyticsLogger.getClass();
            Object[] args = new Object[0];
            AnalyticsLogger.log(args);
            Activity activity = this;
            NativeAdLoader.loadNativeAd(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", frameID, 2131558533, NativeAdLangCallback.langAction, new DeferredAction(11, activity), NativeLoadedCallback.langAction, "show_lang_native", is_lang_native);
        } catch (Throwable e) {
            // Any Throwable from the config read or the loader ends here; createFailure only
            // builds a Result that is discarded, so the frame stays as it was and nothing is
            // rethrown.
            ResultKt.createFailure(e);
        }
    }
}
