/*
 * Copies each animated integer frame onto the equalizer seek bar at index pos in the activity's
 * seekBars, and skips the update when that slot holds null.
 */
package app.booster.callbacks

import android.animation.ValueAnimator
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.DemoActivity
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.utils.VerticalSeekBar

class SeekBarProgressUpdater(
    val activity: DemoActivity,
    val pos: Int
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must be built with integer values, or this cast throws.
        val progress = valueAnimator.animatedValue as Int
        val sb: VerticalSeekBar? = activity.seekBars[pos]
        if (sb != null) {
            sb.progress = progress
        }
    }
}
