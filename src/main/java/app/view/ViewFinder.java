/*
 * A single generic lookup that casts the found view to the caller's type through findViewById,
 * giving null when the id is absent.
 */
package app.view;

import android.view.View;

/** The lookup of generated view bindings: a view of the inflated layout by id, or null. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T find(View root, int id) {
        return root.findViewById(id);
    }
}
