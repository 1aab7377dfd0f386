/*
 * Shows a loading layout in the stored locale and runs an AdLoadCountdown only while the screen is
 * in the foreground: onResume starts it and sets isInForeground, and onPause clears the flag and
 * cancels it.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie;

import app.util.AppUtils;

import prefs.AppSettings;

import android.content.Context;
import android.os.Bundle;

import app.booster.callbacks.AdLoadCountdown;

import app.util.LocaleContext;

import androidx.appcompat.app.AppCompatActivity;

public final class LoadingActivity extends AppCompatActivity {
    /**
     * Created once per activity instance with this activity, then restarted on each resume and
     * cancelled on each pause.
     */
    public final AdLoadCountdown countdown = new AdLoadCountdown(this);
    public boolean isInForeground;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context != null ? LocaleContext.wrap(context) : null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String languageCode = AppSettings.get(this).getLanguageCode();
        if (languageCode != null) {
            AppUtils.setAppLocale(this, languageCode);
        }
        setContentView(2131558431);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isInForeground = false;
        this.countdown.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isInForeground = true;
        this.countdown.start();
    }
}
