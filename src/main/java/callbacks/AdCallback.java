/*
 * Reacts to the result of a native ad load for one screen's container by showing the frame or
 * removing it from the layout.
 */
package callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;


import kotlin.Unit;

/**
 * Outcome of a native ad load for one screen's ad container: with no ad the container is hidden,
 * so the screen keeps its space for its own views.
 */
public final class AdCallback {
    public final Activity activity;
    public final FrameLayout container;
    public final int kind;
    public final boolean collapsible;

    public AdCallback(Activity activity, FrameLayout container, int kind, boolean collapsible) {
        this.activity = activity;
        this.container = container;
        this.kind = kind;
        this.collapsible = collapsible;
    }

    /**
     * Shows the frame; it returns Unit so Kotlin callers can use it as a lambda result.
     */
    public Unit onAdLoaded(Object ad) {
        container.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public Unit onAdFailed() {
        // GONE, not INVISIBLE, so the empty frame takes no layout space.
        container.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
