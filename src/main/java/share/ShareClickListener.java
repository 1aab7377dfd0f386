/*
 * Holds the dialog and the activity it acts on. A click builds the share message from string
 * resources and the package name, hands it to AppUtils.shareText, then dismisses the dialog.
 */
package share;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;

/**
 * The share prompt's button: shares the app's store link through the system chooser and closes
 * the prompt.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final MainActivity activity;

    public ShareClickListener(AlertDialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The link ends in the running package name, so it follows whatever application id the
        // build uses.
        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        AppUtils.shareText(activity, activity.getString(R.string.enjoy_using_the_app) + " " + link,
                activity.getString(R.string.app_name));
        dialog.dismiss();
    }
}
