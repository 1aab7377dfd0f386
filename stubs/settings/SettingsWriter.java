package settings;

/**
 * A library internal that R8 merged into DeferredTask (branch 6); only the members that branch uses. No job of the app reaches it.
 */
public interface SettingsWriter {
    void putValue(String key, Object value);
}
