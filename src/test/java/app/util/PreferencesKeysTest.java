/*
 * Checks that the preferences holder and raw SharedPreferences reads and writes use the same keys,
 * so a value written one way reads back the other way. The holder and the raw store come from
 * separate createMediaSession calls, so the checks also show that separate calls reach one set of
 * stored values. The second test stores a language code and checks that LocaleContext.wrap gives a
 * context whose configuration lists that language first.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import storage.AppPreferences;

/** The preferences holder and the screens that read or write its keys directly agree on them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesKeysTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesWrittenThroughOneNameReadBackThroughAnother() {
        AppPreferences holder = app.util2.AppUtils.createMediaSession(context);
        // A second call rather than holder.prefs, so the reads below pass only if two calls reach
        // the same stored values.
        SharedPreferences prefs = app.util2.AppUtils.createMediaSession(context).prefs;

        // The language picker writes the key; splash and settings read it through the holder.
        prefs.edit().putString("selectedLangCode", "fr").apply();
        assertEquals("fr", holder.getLanguageCode());
        // The shuffle button writes the key; the player service reads it through the holder.
        prefs.edit().putBoolean("shuffle_tracks", true).apply();
        assertTrue(holder.isShuffleEnabled());
        // The home screen sets the counter; the volume buttons read the raw key.
        holder.setInterAdCount(3);
        // The raw read's default of 1 differs from the 3 written, so this passes only if the
        // holder wrote under "buttonCount"; "name" against "size" below works the same way.
        assertEquals(3, prefs.getInt("buttonCount", 1));
        // The sort dialog saves the type; the track list reads the raw key.
        holder.saveSortType("size");
        assertEquals("size", prefs.getString("selectedSortType", "name"));
        // The booster notification reads the level that the volume page stored.
        holder.setVolume(40);
        assertEquals(40, app.util2.AppUtils.createMediaSession(context).getVolume());
    }

    @Test
    public void localeWrapperAppliesTheSavedLanguage() {
        app.util2.AppUtils.createMediaSession(context).prefs.edit().putString("selectedLangCode", "de").apply();
        Context wrapped = LocaleContext.wrap(context);
        assertEquals("de", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
