/*
 * Picks one touch behaviour by kind code. Kind 0 swallows touches while the equalizer fragment's
 * control bar button is not selected. Kind 1 turns vertical drags into progress on a
 * VerticalSeekBar. Any other kind reports taps to a TapTracker. The target is cast to the type its
 * kind expects, so a mismatched pair fails with a ClassCastException on the first touch.
 */
package app.equalizer.ui

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.cardview.widget.CardView
import app.views.ControlBarBinding
import kotlin.math.roundToInt
import gesture.TapTracker
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.utils.VerticalSeekBar

class ActionTouchListener(
    val kind: Int,
    val target: Any,
) : android.view.View.OnTouchListener {
    override fun onTouch(view: android.view.View, event: android.view.MotionEvent): Boolean = when (kind) {
        // Returning true consumes the event, so the view reacts to touches only while the button
        // is selected.
        0 -> { !(((target as EqualizerFragment).binding.controlBar as ControlBarBinding).button as ImageButton).isSelected }
        1 -> { val defaultProgress = VerticalSeekBar.DEFAULT_PROGRESS
            val bar = target as VerticalSeekBar
            val touchY = event.rawY.roundToInt()
            when (event.action and MotionEvent.ACTION_MASK) {

                MotionEvent.ACTION_DOWN -> {

                    val progress1 =
                        (bar.binding.card as CardView).layoutParams.run { (this as FrameLayout.LayoutParams).topMargin + touchY }
                    val progress2 = (view.layoutParams as FrameLayout.LayoutParams).topMargin
                    // Stores the gap between the finger and the thumb's centre, so later moves
                    // carry the thumb along instead of jumping it to the finger. Example: card
                    // margin 0, touchY 400, thumb margin 100 and height 40 give 280, and a move to
                    // touchY 420 then gives position 140.
                    bar.touchOffset = progress1 - progress2 - view.measuredHeight / 2
                    bar.onStartTracking?.invoke(bar.progress)
                }

                MotionEvent.ACTION_UP -> {
                    bar.onStopTracking?.invoke(bar.progress)
                }

                MotionEvent.ACTION_MOVE -> {
                    val progress1 = touchY - bar.touchOffset
                    val progress2 = (bar.binding.card as CardView).measuredHeight
                    if (progress1 in 1..<progress2) {
                        val maxValue = bar.maxValue.toFloat()
                        // The scale is inverted, so the top is maxValue. Example: height 500, max
                        // 100, position 125 gives 100 - 25 = 75.
                        val progress3 = (maxValue - progress1 * maxValue / progress2).roundToInt()
                        bar.progress = progress3
                    } else {
                        // Positions at or beyond the card's edges clamp to the top (maxValue) or
                        // the bottom (0).
                        when {
                            progress1 <= 0 -> {
                                bar.progress = bar.maxValue
                            }

                            progress1 >= progress2 -> {
                                bar.progress = 0
                            }
                        }
                    }
                }
            }
        true }
        else -> {
            val timer = target as TapTracker
            // A tap more than 300 ms after the previous one, or with a negative gap, clears active
            // before onTap runs. Returning false leaves the event to the view.
            if (event.action == MotionEvent.ACTION_UP) { val elapsed: Long = System.currentTimeMillis() - timer.lastTapTime
            if (elapsed !in 0L..300L) { timer.active = false }; timer.onTap(); timer.active = true; timer.lastTapTime = System.currentTimeMillis() }
            false }
    }
}
