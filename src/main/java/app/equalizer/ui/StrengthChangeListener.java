/*
 * Handles progress changes on the bass-boost dial (mode 0) and the virtualizer dial (any other
 * mode). For each change it stores the progress truncated to an int and posts a
 * KnobRotationRunnable to turn the knob. It also sets the audio effect's strength to ten times the
 * progress. For example, progress 55.7 is saved as 55 and sets strength 557. Errors from the
 * effect are captured and dropped, so a failing effect does not interrupt dial movement.
 */
package app.equalizer.ui;

import android.content.SharedPreferences;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Virtualizer;
import android.widget.ImageView;

import at.grabner.circleprogress.CircleProgressView;

import prefs.Prefs;

import kotlin.ResultKt;

import app.databinding.EqualizerBinding;


import kotlin.jvm.internal.Intrinsics;

public final class StrengthChangeListener implements CircleProgressView.OnProgressChangedListener {
    public final int mode;
    public final EqualizerFragment ownerScreen;

    public StrengthChangeListener(EqualizerFragment equalizerFragment, int i) {
        this.mode = i;
        this.ownerScreen = equalizerFragment;
    }

    @Override
    public final void onProgressChanged(float f) {
        switch (this.mode) {
            case 0:
                EqualizerFragment equalizerFragment = this.ownerScreen;
                Intrinsics.checkNotNullParameter(equalizerFragment, "$this_initClicks");
                ((SharedPreferences) Prefs.getPreferences(equalizerFragment.getSessionContext()).r).edit().putInt("bbStrength", (int) f).apply();
                ((ImageView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).bassBoostKnob).post(new KnobRotationRunnable(equalizerFragment, f, 0));
                try {
                    BassBoost bassBoost = equalizerFragment.bassBoost;
                    if (bassBoost != null) {
                        // The float product is cast to short, so progress 100 gives strength 1000;
                        // the effect is skipped while bassBoost is null.
                        bassBoost.setStrength((short) (f * 10));
                    }
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return;
            default:
                EqualizerFragment equalizerFragment2 = this.ownerScreen;
                Intrinsics.checkNotNullParameter(equalizerFragment2, "$this_initClicks");
                ((ImageView) ((EqualizerBinding) equalizerFragment2.getBinding().equalizerBinding).virtualizerKnob).post(new KnobRotationRunnable(equalizerFragment2, f, 1));
                ((SharedPreferences) Prefs.getPreferences(equalizerFragment2.getSessionContext()).r).edit().putInt("virStrength", (int) f).apply();
                try {
                    Virtualizer virtualizer = equalizerFragment2.virtualizer;
                    if (virtualizer != null) {
                        // Uses the same scaling as the bass branch; a null virtualizer leaves only
                        // the saved value and the knob rotation.
                        virtualizer.setStrength((short) (f * 10));
                    }
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return;
        }
    }
}
