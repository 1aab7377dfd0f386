/*
 * Holds the feedback screen's root layout and back button exactly as they are passed in; it does
 * no lookup of its own, so the caller finds the views before constructing it.
 */
package binding;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The feedback screen's view binding (layout 0x7f0d001e): its root and back button. It is not
 * billing code; FeedBackActivity knows it under this name.
 */
public final class BillingManager {
    public final ConstraintLayout root;
    public final ImageButton backButton;

    public BillingManager(ConstraintLayout root, ImageButton backButton) {
        this.root = root;
        this.backButton = backButton;
    }
}
