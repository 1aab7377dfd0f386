/*
 * bind returns the view it is given; nothing is looked up or kept.
 */
package layouts;

import android.view.View;

/** View binding of the demo screen's toolbar include (0x7f0a0122); the code keeps none of its views. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static View bind(View view) {
        return view;
    }
}
