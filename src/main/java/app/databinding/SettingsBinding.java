/*
 * Finds the two switches and the music app icon by id in the constructor and keeps them together
 * with the root; a missing id leaves its field null. The lookup happens only once, so the binding
 * must be built after the layout is inflated and stays tied to that one view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;

/**
 * The views of the settings screen (layout activity_settings) that the code reads, looked up by id.
 */
public final class SettingsBinding {
    public final View root;
    public final SwitchCompat vibrateSwitch;
    public final SwitchCompat spectrumSwitch;
    public final ImageView musicAppIcon;

    public SettingsBinding(View root) {
        this.root = root;
        this.vibrateSwitch = root.findViewById(R.id.settingsVibrateSwitch);
        this.spectrumSwitch = root.findViewById(R.id.settingsSpectrumSwitch);
        this.musicAppIcon = root.findViewById(R.id.settingsMusicAppIcon);
    }
}
