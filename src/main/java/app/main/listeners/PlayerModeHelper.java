/*
 * showPlayerChooser saves the choice in the media session preferences and then moves the activity
 * on: the default choice recreates the activity, and the other choice hands over to
 * DeferredMainAction kind 1. The remaining helpers are thin entry points: prepareOtherPlayer asks
 * for notification access, and both notification helpers start the same ForegroundService.
 */
package app.main.listeners;

import androidx.appcompat.app.AlertDialog;

import app.util2.AppUtils;
import common.CommonUtils;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.ForegroundService;

/**
 * The player choice of the mini player: "default" plays the device's audio in the app, "other"
 * follows and controls another player through notification access.
 */
public final class PlayerModeHelper {
    private PlayerModeHelper() {
    }

    /** Asks which player the mini player drives and saves the answer. */
    public static void showPlayerChooser(MainActivity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{activity.getString(R.string.player_choice_default), activity.getString(R.string.player_choice_other)}, (dialog, which) -> {
                    // which is the index of the tapped row in the items array: 0 is the default
                    // label and 1 the other label; any index other than 0 counts as other.
                    if (which == 0) {
                        AppUtils.createMediaSession(activity).setPlayerChoice("default");
                        // The choice is stored before recreate, so it is saved before the activity
                        // is torn down and rebuilt.
                        activity.recreate();
                    } else {
                        AppUtils.createMediaSession(activity).setPlayerChoice("other");
                        new DeferredMainAction(activity, 1).invoke();
                    }
                })
                .show();
    }

    /** "other" needs notification access to follow the other player. */
    public static void prepareOtherPlayer(MainActivity activity) {
        CommonUtils.ensureNotificationAccess(activity);
    }

    /** The booster's notification, in either mode. */
    public static void showDefaultNotification(MainActivity activity) {
        ForegroundService.start(activity);
    }

    public static void showOtherNotification(MainActivity activity) {
        ForegroundService.start(activity);
    }
}
