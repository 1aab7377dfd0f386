package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's own helpers under this name (not Glide's): analytics events and the way home. */
public final class c_2 {

    private c_2() {
    }

    /** Logs an analytics event under the given name. */
    public static void u(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }

    /** Opens the home screen as the only screen of a new task. */
    public static void z(Context context) {
        Intent intent = new Intent().setClassName(context,
                "lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
