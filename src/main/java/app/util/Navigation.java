/*
 * Chooses and starts the screen that follows the first-run screens, from a remote flag and the
 * saved visitedOnboard preference, by naming the target activity class as a string.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import app.config.RemoteConfigHolder;

/** The way on from the first-run screens. */
public final class Navigation {

    private Navigation() {
    }

    /**
     * Goes on to the screen after the first-run screens, as the only screen of a new task: the
     * onboarding while it is switched on (remote flag show_onboard_screen) and not yet visited
     * (visitedOnboard), else the home screen.
     */
    public static void openHomeOrOnboarding(Context context) {
        // Onboarding needs both conditions: the remote flag on and visitedOnboard not yet true; a
        // missing preference counts as not visited.
        boolean onboard = RemoteConfigHolder.getInstance().getBoolean("show_onboard_screen")
                && !app.util2.AppUtils.createMediaSession(context).prefs.getBoolean("visitedOnboard", false);
        Intent intent = new Intent().setClassName(context, onboard
                ? "lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.OnboardingActivity"
                : "lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity");
        // CLEAR_TASK together with NEW_TASK drops the first-run screens from the back stack, so
        // Back from the target leaves the app; NEW_TASK also lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
