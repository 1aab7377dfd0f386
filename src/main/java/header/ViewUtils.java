/*
 * bind keeps the given view as root without looking anything up, so a missing child view can never
 * make it fail.
 */
package header;

import android.view.View;

/**
 * View binding of the equalizer page's header include (0x7f0a0122). The page only checks that the
 * include is there; none of its views is used.
 */
public final class ViewUtils {
    public final View root;

    private ViewUtils(View root) {
        this.root = root;
    }

    public static ViewUtils bind(View view) {
        return new ViewUtils(view);
    }
}
