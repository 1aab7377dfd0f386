/*
 * Builds the settings screen, sets its two switches from stored flags, gives every row a numbered
 * SettingsClickListener and shows the chosen music app's icon. Results arrive by two routes. The
 * language picker and the runtime permission come back through the two launchers. A return from
 * the app's system settings comes through onActivityResult, which may start the booster
 * notification through updateForegroundService.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.appopen.SettingsHost;
import app.booster.callbacks.SettingsClickListener;
import app.booster.callbacks.SettingsResultHandler;
import app.databinding.SettingsBinding;
import app.util2.AppUtils;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.ForegroundService;
import app.util.LocaleContext;

/**
 * Settings screen. Its rows, in order, are SettingsClickListener actions 0-9; the language picker's
 * result and the notification permission go to SettingsResultHandler.
 */
public final class SettingsActivity extends AppCompatActivity implements SettingsHost {
    public static final int DEFAULT_STATE = 0;
    /**
     * A row's position in this array is the action number its listener gets, so reordering the
     * array changes every row's action.
     */
    private static final int[] ROWS = {R.id.settingsBack, R.id.settingsVibrateRow, R.id.settingsMusicAppRow,
            R.id.settingsLanguageRow, R.id.settingsNotificationRow, R.id.settingsSpectrumRow, R.id.settingsRateRow,
            R.id.settingsFeedbackRow, R.id.settingsPrivacyRow, R.id.settingsShareRow};

    /**
     * Set in onCreate and null before it. Both launchers below are registered in field
     * initializers, which run before the activity starts, as registerForActivityResult requires.
     */
    public SettingsBinding binding;
    /** Opens the language picker; its result (code 500 with selectedLangCode) is handled as action 0. */
    public final ActivityResultLauncher<Intent> languageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new SettingsResultHandler(this, 0));
    /** Asks for POST_NOTIFICATIONS; the granted flag is handled as action 1. */
    public final ActivityResultLauncher<String> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), (ActivityResultCallback) new SettingsResultHandler(this, 1));

    public final SettingsBinding getBinding() {
        return binding;
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context != null ? LocaleContext.wrap(context) : null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        binding = new SettingsBinding(findViewById(android.R.id.content));
        // Both switches read false when their key has never been written.
        SharedPreferences prefs = AppUtils.createMediaSession(this).prefs;
        binding.vibrateSwitch.setChecked(prefs.getBoolean("visitedAppBefore", false));
        binding.spectrumSwitch.setChecked(prefs.getBoolean("isSpectrumEnabled", false));
        for (int i = 0; i < ROWS.length; i++) {
            findViewById(ROWS[i]).setOnClickListener(new SettingsClickListener(this, i));
        }
        // Runs after binding is set, since it writes into binding.musicAppIcon.
        loadAppIcon();
    }

    /** Shows the icon of the chosen music app (this app's own until one is chosen). */
    public final void loadAppIcon() {
        // A stored package that is no longer installed throws NameNotFoundException, and the
        // screen then shows this app's own icon.
        String ownerPackage = AppUtils.createMediaSession(this).getOwnerPackage();
        PackageManager packageManager = getPackageManager();
        try {
            binding.musicAppIcon.setImageDrawable(packageManager.getApplicationIcon(ownerPackage != null ? ownerPackage : getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            binding.musicAppIcon.setImageDrawable(getApplicationInfo().loadIcon(packageManager));
        }
    }

    /** Starts or stops the booster's notification (ForegroundService). */
    public final void updateForegroundService(boolean enable) {
        Intent intent = new Intent(this, ForegroundService.class);
        // Only the action string tells the service whether to start or stop.
        intent.setAction(enable ? "com.example.newvb1.lanrilor.action.startforeground" : "com.example.newvb1.lanrilor.action.stopforeground");
        // On Android 8 and later this uses startForegroundService for both actions, and the
        // platform then expects the service to enter the foreground soon after.
        ContextCompat.startForegroundService(this, intent);
    }

    /** Back from this app's system settings (request 75): a notification permission granted there starts the notification. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read: the permission itself is checked, and nothing happens if it is
        // still denied.
        if (requestCode == 75 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            updateForegroundService(true);
        }
    }
}
