/*
 * Extension properties give VerticalSeekBar and its Binding the names that the layout code
 * expects, and each one only reads an existing member. root casts the card's parent to View, so it
 * throws while the card has no parent.
 */
package app.dispatch

import android.view.View
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.utils.VerticalSeekBar

// The vertical seek bar's parts under the names DispatchRunnable kind 2 lays out: the bar's card
// (primary), the thumb (container), the bar itself (root) and the filled part (secondary).
val VerticalSeekBar.Binding.primary: View get() = card
val VerticalSeekBar.Binding.container: View get() = thumb
val VerticalSeekBar.Binding.root: View get() = card.parent as View
val VerticalSeekBar.Binding.secondary: View get() = fill

/** The thumb sits with its top at the progress position, not centred on it. */
val VerticalSeekBar.centerThumb: Boolean get() = false

/**
 * This is null when no progress listener has been set.
 */
val VerticalSeekBar.onProgressChanged: ((Int, VerticalSeekBar) -> Unit)? get() = onProgressChangeListener

fun VerticalSeekBar.getProgress(): Int = progress
