/*
 * Turns a ValueAnimator's integer frames into equalizer or volume changes, chosen by action. 0 and
 * 1 set the first or second circle's value and rotate its knob. Any other value moves the volume
 * seek bar and sets the music stream volume to the same number, so the animation also changes real
 * audio output.
 */
package app.booster.callbacks

import android.animation.ValueAnimator
import android.media.AudioManager
import android.widget.ImageView
import at.grabner.circleprogress.CircleProgressView
import app.databinding.VolumeRowBinding
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.DemoActivity
import databinding.EqualizerBinding
import app.util2.AppUtils

class CircleVolumeAnimator(
    val activity: DemoActivity,
    val action: Int
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (action) {
            0 -> {
                // Knob angle is 2.8 degrees per unit less the activity's rotationAngle; for
                // example, value 50 with rotationAngle 0 gives 140 degrees.
                val value = valueAnimator.animatedValue as Int
                ((activity.getBinding().equalizerLayout as EqualizerBinding).firstCircle as CircleProgressView)
                    .setValue(value.toFloat())
                ((activity.getBinding().equalizerLayout as EqualizerBinding).firstKnob as ImageView).rotation =
                    (value * 2.8f) - activity.rotationAngle
            }
            1 -> {
                val value = valueAnimator.animatedValue as Int
                ((activity.getBinding().equalizerLayout as EqualizerBinding).secondCircle as CircleProgressView)
                    .setValue(value.toFloat())
                ((activity.getBinding().equalizerLayout as EqualizerBinding).secondKnob as ImageView).rotation =
                    (value * 2.8f) - activity.rotationAngle
            }
            else -> {
                // Frames must be Int values within the music stream's range, since each one goes
                // straight to setStreamVolume with flags 0, which shows no system volume panel.
                val value = valueAnimator.animatedValue as Int
                (activity.getBinding().volumeLayout as VolumeRowBinding).volumeSeekBar.progress = value
                AppUtils.getAudioManager(activity)
                    .setStreamVolume(AudioManager.STREAM_MUSIC, value, 0)
            }
        }
    }
}
