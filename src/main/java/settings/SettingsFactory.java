/*
 * Mutable slot typed Object, starting null, paired with a fixed kind tag set at construction.
 */
package settings;

/** Holds the SharedPreferences that BillingManager writes the purchase state to. */
public final class SettingsFactory {
    public final int kind;
    public Object sharedPreferences;

    public SettingsFactory(int kind, boolean unused) {
        this.kind = kind;
    }
}
