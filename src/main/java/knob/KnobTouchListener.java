/*
 * Reads the masked action and tells the parent chain whether to stop intercepting, then returns
 * false so the knob still gets the event.
 */
package knob;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Touch listener of a knob (a CircleProgressView): while a finger turns the knob, the page's
 * scroll view must not take the drag for a scroll. Kind 2 and 4 are the equalizer's bass and
 * virtualizer knobs, kind 3 the volume page's booster knob; all do the same. The touch is not
 * consumed, so the knob still turns.
 */
public final class KnobTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public KnobTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        // A view that is not attached has no parent; the event then passes on untouched.
        if (parent != null) {
            int action = event.getActionMasked();
            // True for down and move, false on up or cancel, so scrolling works again once the
            // finger lifts; the request passes up through every ancestor.
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
