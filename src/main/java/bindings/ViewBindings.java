/*
 * Searches a root's descendants for an id, leaving the root out; it gives null when the root is
 * not a ViewGroup or nothing matches.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view lookup that generated view bindings use (AndroidX's ViewBindings, whose artifact the
 * build does not have): the first view with the id among the root's descendants, the root itself
 * left out.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        // Each child's findViewById checks that child and then its subtree, and the children are
        // tried in order, so a match under child 0 wins over a match at child 1.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
