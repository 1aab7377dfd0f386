/*
 * All fields are untyped and public, so one class can hold both shapes. The page constructor fills
 * root, body, controls, scroll and the spectra, while bind fills the dial fields and reuses the
 * generic names as aliases for them. Fields a shape doesn't set stay null, and callers must cast
 * each field to the type they expect.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.views.ControlBarBinding;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;

/**
 * View binding of the equalizer page (layout 0x7f0d0044) and, through bind(View), of its dials
 * include (0x7f0a0091): the code uses one class for both. On the page, body (equalizerBinding) is
 * the dials binding and controls (controlBarBinding, controlBar) the control bar. On the dials,
 * body and spectrumRight are the bass and virtualizer dials, scroll and controls their knobs.
 */
public final class EqualizerBinding {
    public Object root;
    public Object body;
    public Object controls;
    public Object scroll;
    public Object spectrumLeft;
    public Object spectrumRight;
    public Object equalizerBinding;
    public Object controlBarBinding;
    public Object controlBar;
    public Object bassBoostDial;
    public Object bassBoostKnob;
    public Object bassBoostIcon;
    public Object bassBoostLabel;
    public Object virtualizerDial;
    public Object virtualizerKnob;
    public Object virtualizerIcon;
    public Object virtualizerLabel;

    public EqualizerBinding(ConstraintLayout root, EqualizerBinding body, ControlBarBinding controls,
                            View scroll, View spectrumLeft, View spectrumRight) {
        this.root = root;
        this.body = this.equalizerBinding = body;
        this.controls = this.controlBarBinding = this.controlBar = controls;
        this.scroll = scroll;
        this.spectrumLeft = spectrumLeft;
        this.spectrumRight = spectrumRight;
    }

    /**
     * The private no-argument constructor lets bind start from an object with every field null and
     * assign only the dial fields.
     */
    private EqualizerBinding() {
    }

    public static EqualizerBinding bind(View view) {
        EqualizerBinding b = new EqualizerBinding();
        b.root = view;
        b.body = b.bassBoostDial = view.findViewById(R.id.bassBoostDial);
        b.spectrumRight = b.virtualizerDial = view.findViewById(R.id.virtualizerDial);
        // One knob view stands behind scroll, bassBoostKnob and bassBoostIcon, so on the dials
        // these three always name the same view; the virtualizer knob is shared the same way on
        // the next line.
        b.scroll = b.bassBoostKnob = b.bassBoostIcon = view.findViewById(R.id.bassBoostKnob);
        b.controls = b.virtualizerKnob = b.virtualizerIcon = view.findViewById(R.id.virtualizerKnob);
        // The labels have no generic alias; only the dial fields hold them.
        b.bassBoostLabel = view.findViewById(R.id.bassBoostLabel);
        b.virtualizerLabel = view.findViewById(R.id.virtualizerLabel);
        return b;
    }
}
