/*
 * Looks up the control bar's four views once, in bind, and publishes each one under several field
 * names, so callers written against any of those names reach the same view.
 */
package app.views;

import android.view.View;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;

/**
 * View binding of the equalizer's control bar include (0x7f0a0124): the overlay that covers the
 * presets while the equalizer is off (container, presetContainer, overlay), the preset strip
 * (presetScroll, scrollView), the power button (powerButton, button, toggleButton) and the preset
 * radio group (presetGroup, radioGroup).
 */
public final class ControlBarBinding {
    /**
     * The view passed to bind, kept untyped like every other field, so readers cast before use.
     */
    public final Object root;
    public final Object container;
    public final Object presetContainer;
    public final Object overlay;
    public final Object presetScroll;
    public final Object scrollView;
    public final Object powerButton;
    public final Object button;
    public final Object toggleButton;
    public final Object presetGroup;
    public final Object radioGroup;

    private ControlBarBinding(View root) {
        this.root = root;
        // container, presetContainer and overlay are one view, found by R.id.overlay; the scroll,
        // power button and preset group fields below share their views in the same way.
        this.container = this.presetContainer = this.overlay = root.findViewById(R.id.overlay);
        this.presetScroll = this.scrollView = root.findViewById(R.id.presetScroll);
        this.powerButton = this.button = this.toggleButton = root.findViewById(R.id.powerButton);
        this.presetGroup = this.radioGroup = root.findViewById(R.id.presetGroup);
    }

    public static ControlBarBinding bind(View view) {
        return new ControlBarBinding(view);
    }
}
