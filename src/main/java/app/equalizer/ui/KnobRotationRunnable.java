/*
 * Turns the bass-boost knob (mode 0) or the virtualizer knob (any other mode) to match an effect
 * strength, using the angle strength × 2.8 − knobSize. With knobSize 140, a strength of 0 gives
 * −140 degrees, 50 gives 0 and 100 gives 140. StrengthChangeListener posts it to the knob view, so
 * the rotation is applied on the view's thread after the progress callback returns.
 */
package app.equalizer.ui;

import android.widget.ImageView;

import app.databinding.EqualizerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class KnobRotationRunnable implements Runnable {
    public final int mode;
    public final EqualizerFragment owner;
    /**
     * Progress value captured at creation, so each later progress change needs a new instance.
     */
    public final float strength;

    public KnobRotationRunnable(EqualizerFragment equalizerFragment, float f, int i) {
        this.mode = i;
        this.owner = equalizerFragment;
        this.strength = f;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                EqualizerFragment equalizerFragment = this.owner;
                float f = this.strength;
                Intrinsics.checkNotNullParameter(equalizerFragment, "$this_initClicks");
                ImageView imageView = (ImageView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).bassBoostKnob;
                if (imageView != null) {
                    imageView.setRotation((f * 2.8f) - equalizerFragment.knobSize);
                    return;
                }
                return;
            default:
                EqualizerFragment equalizerFragment2 = this.owner;
                float f2 = this.strength;
                Intrinsics.checkNotNullParameter(equalizerFragment2, "$this_initClicks");
                EqualizerBinding equalizerBinding = (EqualizerBinding) equalizerFragment2.getBinding().equalizerBinding;
                // Unlike mode 0, this branch also tolerates a null equalizer binding and then does
                // nothing.
                ImageView imageView2 = equalizerBinding != null ? (ImageView) equalizerBinding.virtualizerKnob : null;
                if (imageView2 != null) {
                    imageView2.setRotation((f2 * 2.8f) - equalizerFragment2.knobSize);
                    return;
                }
                return;
        }
    }
}
