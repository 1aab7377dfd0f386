/*
 * Handles every clickable row of the settings screen, chosen by action: closing, toggling the
 * vibrate and spectrum switches, choosing a music app, changing language, requesting notification
 * permission, rating, sending feedback, opening the privacy policy and sharing the app. Switch
 * rows flip the switch first and then save its new checked state, so the stored value matches what
 * is shown. Most rows also record a named analytics event after acting. Results of the language
 * and permission requests come back through the activity's launchers, not through this class.
 */
package app.booster.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import app.appopen.AppOpenManager;
import app.databinding.SettingsBinding;
import app.ui.actions.DeferredAction;
import app.util.AppUtils;

import storage.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.ChooseLangExt;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.FeedBackActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.SettingsActivity;
import app.util.Analytics;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 pick a row; any other value shares the app.
     */
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        this.action = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = activity;
        switch (action) {
            case 0:
                int i = SettingsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.finish();
                return;
            case 1:
                int i2 = SettingsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SettingsBinding binding = settingsActivity.getBinding();
                // Flips the switch, then reads it back so the saved value is the new state: an
                // unchecked switch becomes checked and true is stored.
                binding.vibrateSwitch.setChecked(!settingsActivity.getBinding().vibrateSwitch.isChecked());
                AppPreferences mediaSession = app.util2.AppUtils.createMediaSession(settingsActivity);
                // The vibrate setting is stored under the visitedAppBefore key of the preferences
                // object's prefs.
                boolean isChecked = settingsActivity.getBinding().vibrateSwitch.isChecked();
                ((SharedPreferences) mediaSession.prefs).edit().putBoolean("visitedAppBefore", isChecked).apply();
                Analytics.logEvent(settingsActivity, "setting_vibrate_clk");
                return;
            case 2:
                int i3 = SettingsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Offers the installed music apps found by findMusicApps; the chosen entry is
                // handled by DeferredAction mode 13.
                app.util2.AppUtils.showChoiceDialog(settingsActivity, AppUtils.findMusicApps(settingsActivity), new DeferredAction(13, settingsActivity));
                return;
            case 3:
                int i4 = SettingsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intent intent = new Intent(settingsActivity, ChooseLangExt.class);
                // Passes the current language code and sets isInitial to false; the chosen
                // language returns through languageLauncher.
                intent.putExtra("lastSelectedLangCode", app.util2.AppUtils.createMediaSession(settingsActivity).getLanguageCode());
                intent.putExtra("isInitial", false);
                settingsActivity.languageLauncher.launch(intent);
                Analytics.logEvent(settingsActivity, "setting_lang_clk");
                return;
            case 4:
                int i5 = SettingsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Asks for notification permission through settingsLauncher, whose callback
                // receives the result.
                settingsActivity.settingsLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return;
            case 5:
                int i6 = SettingsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SettingsBinding binding2 = settingsActivity.getBinding();
                binding2.spectrumSwitch.setChecked(!settingsActivity.getBinding().spectrumSwitch.isChecked());
                AppPreferences mediaSession2 = app.util2.AppUtils.createMediaSession(settingsActivity);
                // Same flip-then-save order as the vibrate row, stored under isSpectrumEnabled.
                boolean isChecked2 = settingsActivity.getBinding().spectrumSwitch.isChecked();
                ((SharedPreferences) mediaSession2.prefs).edit().putBoolean("isSpectrumEnabled", isChecked2).apply();
                Analytics.logEvent(settingsActivity, "setting_spectrum_clk");
                return;
            case 6:
                int i7 = SettingsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                AppUtils.showRateUsDialog(settingsActivity);
                Analytics.logEvent(settingsActivity, "setting_rateus_clk");
                return;
            case 7:
                int i8 = SettingsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SettingsActivity settingsActivity2 = settingsActivity;
                settingsActivity2.startActivity(new Intent(settingsActivity2, FeedBackActivity.class));
                Analytics.logEvent(settingsActivity, "setting_feedback_clk");
                return;
            case 8:
                int i9 = SettingsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Context applicationContext = settingsActivity.getApplicationContext();
                // The ad controller is reached only when the application object is an AppBooster;
                // otherwise that step is skipped and the page still opens.
                AppBooster appBooster = applicationContext instanceof AppBooster ? (AppBooster) applicationContext : null;
                AppOpenManager appOpenManager = appBooster != null ? appBooster.adController : null;
                if (appOpenManager != null) {
                    // Flags the app-open ad manager as disabled before the browser opens.
                    appOpenManager.isDisabled = true;
                }
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("https://policy.example/privacy-policy.html"));
                    settingsActivity.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                int i10 = SettingsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The share text is the localized message followed, on a new line, by a store link
                // built from this package name.
                String message = settingsActivity.getString(R.string.enjoy_using_the_app) + "\nhttps://play.google.com/store/apps/details?id=" + settingsActivity.getPackageName();
                String string = settingsActivity.getString(R.string.share_via);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AppUtils.shareText(settingsActivity, message, string);
                return;
        }
    }
}
