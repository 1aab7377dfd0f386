/*
 * Each public setter stores its value and copies it into the matching lateinit alias, so code that
 * reads an alias must run after that setter. Reading a lateinit field earlier throws
 * UninitializedPropertyAccessException.
 */
package databinding

import android.widget.ImageView
import app.databinding.ButtonGroupBinding
import at.grabner.circleprogress.CircleProgressView

/**
 * View binding of the volume page (layout 0x7f0d0043). VolumeFragment fills it under one set of
 * names; VolumeUiHelper and the Java listeners read the same views under theirs, which the setters
 * fill alongside.
 */
class FragmentVolumeBinding {
    @JvmField var root: Any? = null
    @JvmField var scrollView: Any? = null
    lateinit var levelButtons: ButtonGroupBinding
    lateinit var boostButtons: Any
    lateinit var volumeButtons: Any
    lateinit var volumeCircle: CircleProgressView
    lateinit var boosterProgress: Any
    lateinit var knobIndicator: ImageView
    lateinit var leftVisualizer: Any
    lateinit var rightVisualizer: Any
    lateinit var volumeSeekBarLayout: Any

    var headerButtons: ButtonGroupBinding? = null
        set(value) { field = value; levelButtons = value!!; boostButtons = value }
    private var presets: ButtonGroupBinding? = null
    var presetButtons: ButtonGroupBinding
        get() = presets!!
        set(value) { presets = value; volumeButtons = value }
    var circleProgress: Any? = null
        set(value) { field = value; volumeCircle = value as CircleProgressView; boosterProgress = value }
    var arrowImage: Any? = null
        set(value) { field = value; knobIndicator = value as ImageView }
    /**
     * firstAnimation, secondAnimation and notifHint all reject null through !!.
     */
    var firstAnimation: Any? = null
        set(value) { field = value; leftVisualizer = value!! }
    var secondAnimation: Any? = null
        set(value) { field = value; rightVisualizer = value!! }
    var notifHint: Any? = null
        set(value) { field = value; volumeSeekBarLayout = value!! }
}
