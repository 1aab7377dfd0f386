package app.appopen;

/**
 * Marks a screen over which AppOpenManager may show an app-open ad when the app returns to the
 * foreground.
 */
public interface SettingsHost {
}
