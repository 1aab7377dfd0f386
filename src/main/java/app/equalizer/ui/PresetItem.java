/*
 * Holds one preset's display name, set once in the constructor.
 */
package app.equalizer.ui;

public final class PresetItem {
    public final String label;

    public PresetItem(String str) {
        this.label = str;
    }
}
