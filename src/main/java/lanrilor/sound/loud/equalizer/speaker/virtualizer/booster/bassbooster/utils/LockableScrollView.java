/*
 * The three constructors mirror ScrollView's, and inflation from a layout uses the two-argument
 * one. Nothing is overridden, so all scrolling is plain ScrollView behaviour.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the demo and equalizer screens. The layouts name it by this class; the code
 * only looks it up, so it scrolls as a plain ScrollView.
 */
public class LockableScrollView extends ScrollView {
    public LockableScrollView(Context context) {
        super(context);
    }

    /**
     * Used when a layout inflates this view with its XML attributes.
     */
    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
