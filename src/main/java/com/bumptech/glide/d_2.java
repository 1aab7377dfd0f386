package com.bumptech.glide;

import android.content.Context;
import android.content.res.Configuration;
import android.media.audiofx.LoudnessEnhancer;

import java.util.Locale;

import storage.AppPreferences;

/**
 * The app's own helpers under this name (not Glide's): the screens' locale wrapper and the one
 * process-wide booster effect.
 */
public final class d_2 {

    /** The booster's LoudnessEnhancer, shared by the volume and equalizer pages and the service. */
    public static LoudnessEnhancer i_2;

    private d_2() {
    }

    /** The context with the saved language applied, for attachBaseContext. */
    public static Context q(Context context) {
        Locale locale = new Locale(new AppPreferences(context).getLanguageCode());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
