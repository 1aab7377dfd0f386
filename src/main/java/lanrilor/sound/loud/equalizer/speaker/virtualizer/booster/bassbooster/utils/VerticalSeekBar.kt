/*
 * Builds its views in code: a 12dp-wide rounded card holding a fill anchored to its bottom, and a
 * 24dp thumb pinned to the top and moved down by its top margin. Every progress write is clamped
 * to 0..maxValue, resizes the fill and moves the thumb through place(), then notifies
 * onProgressChangeListener. A touch on the bar sets progress from the finger's height and reports
 * press and release through the tracking callbacks.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.equalizer.ui.ActionTouchListener

/**
 * The app's vertical seek bar: a rounded track (a CardView) filled from the bottom with a gradient,
 * and a thumb placed by its top margin. Progress runs from 0 at the bottom to maxValue at the top.
 * Dragging the thumb goes through ActionTouchListener kind 1.
 */
class VerticalSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_PROGRESS = 50
    }

    /** The bar's own views. */
    class Binding(val card: CardView, val fill: View, val thumb: ImageView)

    val binding: Binding
    /**
     * Must not be negative: the progress setter clamps with coerceIn(0, maxValue), which throws
     * when the upper bound is below 0.
     */
    var maxValue = 100
    var touchOffset = 0
    var onProgressChangeListener: ((Int, VerticalSeekBar) -> Unit)? = null
    private var pressListener: ((Int) -> Unit)? = null
    private var releaseListener: ((Int) -> Unit)? = null

    /** True while a finger holds the bar (between its press and release callbacks). */
    var isTracking = false
        private set
    /**
     * The getter wraps the stored listener, so it is never null and always updates isTracking,
     * even with no listener set; the setter replaces only the wrapped listener.
     */
    var onStartTracking: ((Int) -> Unit)?
        get() = { p: Int -> isTracking = true; pressListener?.invoke(p) }
        set(value) { pressListener = value }
    var onStopTracking: ((Int) -> Unit)?
        get() = { p: Int -> isTracking = false; releaseListener?.invoke(p) }
        set(value) { releaseListener = value }
    private val gradient = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(0xFF00B2FF.toInt(), 0xFF7B61FF.toInt()))
    private var startColor = 0xFF00B2FF.toInt()
    private var endColor = 0xFF7B61FF.toInt()
    private var clickToSetProgress = true

    /**
     * Every write runs the setter and notifies, even with an unchanged value; the initial 50 is
     * stored directly, without place() or the listener.
     */
    var progress: Int = DEFAULT_PROGRESS
        set(value) {
            field = value.coerceIn(0, maxValue)
            place()
            onProgressChangeListener?.invoke(field, this)
        }

    init {
        val card = CardView(context)
        card.radius = 12f * resources.displayMetrics.density
        val fill = View(context)
        fill.background = gradient
        card.addView(fill, LayoutParams(LayoutParams.MATCH_PARENT, 0, android.view.Gravity.BOTTOM))
        addView(card, LayoutParams((12 * resources.displayMetrics.density).toInt(), LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER_HORIZONTAL))
        val thumb = ImageView(context)
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(thumb, LayoutParams(size, size, android.view.Gravity.CENTER_HORIZONTAL or android.view.Gravity.TOP))
        binding = Binding(card, fill, thumb)
        setUseThumbToSetProgress(true)
    }

    fun setOnPressListener(listener: ((Int) -> Unit)?) { onStartTracking = listener }

    fun setOnReleaseListener(listener: ((Int) -> Unit)?) { onStopTracking = listener }

    /**
     * Both colors are kept so that either setter can rebuild the bottom-to-top pair.
     */
    fun setBarProgressStartColor(color: Int) { startColor = color; gradient.colors = intArrayOf(startColor, endColor) }

    fun setBarProgressEndColor(color: Int) { endColor = color; gradient.colors = intArrayOf(startColor, endColor) }

    fun setThumbPlaceholderDrawable(drawable: Drawable?) = binding.thumb.setImageDrawable(drawable)

    fun setUseThumbToSetProgress(use: Boolean) =
        binding.thumb.setOnTouchListener(if (use) ActionTouchListener(1, this) else null)

    fun setClickToSetProgress(click: Boolean) { clickToSetProgress = click }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // An unmeasured card (height 0) would divide by zero below; returning false on the down
        // event also keeps the rest of that gesture from coming here.
        if (!isEnabled || !clickToSetProgress || binding.card.height == 0) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) onStartTracking?.invoke(progress)
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE) {
            // Inverted so the top is maxValue. For example, with maxValue 100, card top 0, height
            // 200 and a finger at y 50: 100 - 25 = 75. A finger above the card gives more than
            // 100, which the setter clamps to 100.
            progress = Math.round(maxValue - (event.y - binding.card.top) * maxValue / binding.card.height)
        }
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) onStopTracking?.invoke(progress)
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so place() runs after this layout pass, once the card's height is final.
        post { place() }
    }

    /** Sizes the fill and moves the thumb to the current progress. */
    private fun place() {
        val track = binding.card.height
        // Integer division: track 200, progress 75 and maxValue 100 give 150; maxValue 0 gives 0
        // instead of dividing by zero.
        val filled = if (maxValue > 0) track * progress / maxValue else 0
        binding.fill.layoutParams = binding.fill.layoutParams.apply { height = filled }
        val thumbParams = binding.thumb.layoutParams as LayoutParams
        // Centres the thumb on the fill's top edge, with a floor of 0: track 200, fill 150 and a
        // 48px thumb give 200 - 150 - 24 = 26; at full fill, -24 becomes 0.
        thumbParams.topMargin = (track - filled - binding.thumb.height / 2).coerceAtLeast(0)
        binding.thumb.layoutParams = thumbParams
    }
}
