/*
 * Builds a context whose resources use the language code saved in AppPreferences, and also makes
 * that language the JVM default, so both resource strings and Locale-based formatting follow the
 * saved choice.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import storage.AppPreferences;

/** The screens' locale wrapper. */
public final class LocaleContext {

    private LocaleContext() {
    }

    /** The context with the saved language applied, for attachBaseContext. */
    public static Context wrap(Context context) {
        Locale locale = new Locale(new AppPreferences(context).getLanguageCode());
        Locale.setDefault(locale);
        // A copy of the current configuration, so only the locale changes and the original
        // context's configuration object is left as it was.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
