package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.config.RemoteConfigHolder;
import app.util2.AppUtils;

/** The app's own helpers under this name (not Glide's): analytics events and the way on from the first-run screens. */
public final class c_2 {

    private c_2() {
    }

    /** Logs an analytics event under the given name. */
    public static void u(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }

    /**
     * Goes on to the screen after the first-run screens, as the only screen of a new task: the
     * onboarding while it is switched on (remote flag show_onboard_screen) and not yet visited
     * (visitedOnboard), else the home screen.
     */
    public static void z(Context context) {
        boolean onboard = RemoteConfigHolder.getInstance().getBoolean("show_onboard_screen")
                && !AppUtils.createMediaSession(context).prefs.getBoolean("visitedOnboard", false);
        Intent intent = new Intent().setClassName(context, onboard
                ? "lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.OnboardingActivity"
                : "lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
