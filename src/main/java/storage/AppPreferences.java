/*
 * Wraps one private SharedPreferences file and turns each setting into a typed getter and setter
 * with its own key and default. Setters use apply, so a later getter on the same file already sees
 * the value while the disk write finishes in the background. The single-letter and extra-named
 * methods only forward to the typed ones, so each key is spelled in one place.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: one SharedPreferences file with the typed values the screens share.
 * Obtained through app.util2.AppUtils.createMediaSession(context).
 */
public final class AppPreferences {

    public final SharedPreferences prefs;
    /** The same preferences under the field names other callers read. */
    public final SharedPreferences r;
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // The package name plus _preferences in private mode is the file that PreferenceManager's
        // default preferences use, so both see the same values.
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.r = this.prefs;
        this.preferences = this.prefs;
    }

    /** The holder, for callers that reach it through this class. */
    public static AppPreferences createMediaSession(Context context) {
        // The application context keeps the holder from pinning an activity; each call makes a new
        // holder.
        return new AppPreferences(context.getApplicationContext());
    }

    /** The booster level, 0..100. */
    public int getVolume() {
        return prefs.getInt("boosterVolume", 0);
    }

    public void setVolume(int volume) {
        prefs.edit().putInt("boosterVolume", volume).apply();
    }

    /** Volume-button clicks counted towards the buttons interstitial. */
    public int getInterAdCount() {
        // Defaults to 1, not 0, when no click has been counted yet.
        return prefs.getInt("buttonCount", 1);
    }

    public void setInterAdCount(int count) {
        prefs.edit().putInt("buttonCount", count).apply();
    }

    public boolean isShuffleEnabled() {
        return prefs.getBoolean("shuffle_tracks", false);
    }

    public String getLanguageCode() {
        // Falls back to en when no language has been picked.
        return prefs.getString("selectedLangCode", "en");
    }

    /** "default" for the app's own player, "other" for an external one, null while unchosen. */
    public String getPlayerChoice() {
        return prefs.getString("playerChoice", null);
    }

    public void setPlayerChoice(String choice) {
        prefs.edit().putString("playerChoice", choice).apply();
    }

    /** Package of the music app chosen in the settings. */
    public String getOwnerPackage() {
        return prefs.getString("ownerPackage", null);
    }

    public void setOwnerPackage(String packageName) {
        prefs.edit().putString("ownerPackage", packageName).apply();
    }

    public void saveSortType(String sortType) {
        prefs.edit().putString("selectedSortType", sortType).apply();
    }

    // The same members under the names other callers use.
    public int volumeLevel() {
        return getVolume();
    }

    public void J(int volume) {
        setVolume(volume);
    }

    public void I(int count) {
        setInterAdCount(count);
    }

    public boolean F() {
        return isShuffleEnabled();
    }

    public boolean isRepeatEnabled() {
        return isShuffleEnabled();
    }

    public String C() {
        return getLanguageCode();
    }

    public String getSelectedLangCode() {
        return getLanguageCode();
    }

    public String getMode() {
        return getPlayerChoice();
    }

    public void setMode(String choice) {
        setPlayerChoice(choice);
    }
}
