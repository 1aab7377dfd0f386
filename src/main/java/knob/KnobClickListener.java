/*
 * Setting any click listener makes a view clickable, so taps on the knob are consumed here and
 * change nothing.
 */
package knob;

import android.view.View;

/**
 * Click listener of the volume page's booster knob (kind 1): a tap that does not turn the knob.
 * The tap has no job of its own, so the booster level stays as it is.
 */
public final class KnobClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public KnobClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
    }
}
