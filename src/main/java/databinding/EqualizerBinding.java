/*
 * Holds views in untyped Object fields that one of two paths fills: the public constructor takes
 * the whole screen's parts, and bind(View) looks up the dial views under a given view. Each
 * assignment chain puts one object into several fields, and any field the chosen path skips stays
 * null. A reader must know which path built the binding and cast to the type that path stored.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ButtonGroupBinding;
import app.databinding.VolumeRowBinding;
import app.views.ControlBarBinding;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;

/**
 * View binding of the demo screen (layout 0x7f0d001d) and, through bind(View), of its dials
 * include (0x7f0a0091): the code uses one class for both, under several names.
 * On the screen: equalizer (equalizerLayout) is the dials binding, buttonGroup the boost buttons,
 * controlBar (controls, controlBarBinding) the control bar, resetButton the Skip button and
 * volumeBinding (volumeLayout) the volume row.
 * On the dials: equalizer (firstDial, firstCircle) and notifyHint (secondDial, secondCircle) are the
 * bass boost and virtualizer dials, buttonGroup (firstKnob) and controlBar (secondKnob) their
 * knobs, firstIcon and secondIcon the icons beside them, root (firstText) and resetButton
 * (secondText) their labels.
 */
public final class EqualizerBinding {
    public Object root;
    public Object equalizer;
    public Object equalizerLayout;
    public Object buttonGroup;
    public Object controlBar;
    public Object controls;
    public Object controlBarBinding;
    public Object resetButton;
    public Object volumeBinding;
    public Object volumeLayout;
    public Object notifyHint;
    public Object firstDial;
    public Object firstCircle;
    public Object firstKnob;
    public Object firstIcon;
    public Object firstText;
    public Object secondDial;
    public Object secondCircle;
    public Object secondKnob;
    public Object secondIcon;
    public Object secondText;

    /**
     * Screen path: the dial fields (notifyHint and firstDial through secondText) stay null, and
     * equalizer holds a whole binding, not a view.
     */
    public EqualizerBinding(ConstraintLayout root, EqualizerBinding equalizer, ButtonGroupBinding buttonGroup,
                            ControlBarBinding controlBar, AppCompatButton resetButton, VolumeRowBinding volumeRow) {
        this.root = root;
        this.equalizer = this.equalizerLayout = equalizer;
        this.buttonGroup = buttonGroup;
        this.controlBar = this.controls = this.controlBarBinding = controlBar;
        this.resetButton = resetButton;
        this.volumeBinding = this.volumeLayout = volumeRow;
    }

    /**
     * Used only by bind; every field starts null until bind assigns it.
     */
    private EqualizerBinding() {
    }

    /**
     * Dials path: equalizerLayout, controls, controlBarBinding, volumeBinding and volumeLayout are
     * never set here and stay null.
     */
    public static EqualizerBinding bind(View view) {
        EqualizerBinding b = new EqualizerBinding();
        // findViewById searches view and its children and returns null for an id it cannot find;
        // that null then goes into every field of the chain.
        b.equalizer = b.firstDial = b.firstCircle = view.findViewById(R.id.bassBoostDial);
        b.notifyHint = b.secondDial = b.secondCircle = view.findViewById(R.id.virtualizerDial);
        b.buttonGroup = b.firstKnob = view.findViewById(R.id.bassBoostKnob);
        b.firstIcon = view.findViewById(R.id.bassBoostIcon);
        b.controlBar = b.secondKnob = view.findViewById(R.id.virtualizerKnob);
        b.secondIcon = view.findViewById(R.id.virtualizerIcon);
        b.root = b.firstText = view.findViewById(R.id.bassBoostLabel);
        b.resetButton = b.secondText = view.findViewById(R.id.virtualizerLabel);
        return b;
    }
}
