/*
 * Resets a knob image to its starting angle. Mode 0 turns the bass-boost knob, and any other mode
 * turns the virtualizer knob, to -knobSize. This is the same angle KnobRotationRunnable produces
 * for a strength of 0. The fragment's binding is read when run() executes, so the knob views must
 * exist at that point.
 */
package app.equalizer.ui;

import android.widget.ImageView;

import app.databinding.EqualizerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class KnobResetRunnable implements Runnable {
    public final int mode;
    public final EqualizerFragment owner;

    public KnobResetRunnable(EqualizerFragment equalizerFragment, int i) {
        this.mode = i;
        this.owner = equalizerFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                EqualizerFragment equalizerFragment = this.owner;
                Intrinsics.checkNotNullParameter(equalizerFragment, "this$0");
                ((ImageView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).bassBoostKnob).setRotation(-equalizerFragment.knobSize);
                return;
            default:
                EqualizerFragment equalizerFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(equalizerFragment2, "this$0");
                ((ImageView) ((EqualizerBinding) equalizerFragment2.getBinding().equalizerBinding).virtualizerKnob).setRotation(-equalizerFragment2.knobSize);
                return;
        }
    }
}
