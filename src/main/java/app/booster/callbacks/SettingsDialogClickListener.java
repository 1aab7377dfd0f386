/*
 * Handles the two buttons of a dialog shown over the settings screen: action 0 asks for
 * notification permission directly, and any other action opens this app's system details page.
 * Both branches close the dialog afterward, and the dialog is held here so the listener can
 * dismiss it.
 */
package app.booster.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.appopen.AppOpenManager;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.SettingsActivity;

public final class SettingsDialogClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;
    /**
     * Dialog the buttons belong to; dismissed at the end of each branch.
     */
    public final AlertDialog dialog;

    public SettingsDialogClickListener(SettingsActivity settingsActivity, AlertDialog dialog, int i) {
        this.action = i;
        this.activity = settingsActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        SettingsActivity settingsActivity = this.activity;
        switch (action) {
            case 0:
                int i = SettingsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older devices
                // the click just dismisses the dialog.
                if (Build.VERSION.SDK_INT >= 33) {
                    settingsActivity.settingsLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
                dialog.dismiss();
                return;
            default:
                int i2 = SettingsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Context applicationContext = settingsActivity.getApplicationContext();
                AppBooster appBooster = applicationContext instanceof AppBooster ? (AppBooster) applicationContext : null;
                // Flags the app-open ad manager as disabled before the system settings screen
                // opens, when the application is an AppBooster.
                AppOpenManager appOpenManager = appBooster != null ? appBooster.adController : null;
                if (appOpenManager != null) {
                    appOpenManager.isDisabled = true;
                }
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package: URI points the details screen at this app; request code 75 tags the
                // result delivered to the activity's onActivityResult.
                intent.setData(Uri.parse("package:" + settingsActivity.getPackageName()));
                settingsActivity.startActivityForResult(intent, 75);
                dialog.dismiss();
                return;
        }
    }
}
