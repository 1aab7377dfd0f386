package G0;

import android.view.View;

/**
 * AndroidX's ViewBindings lookup under the name the volume page calls it by (see
 * bindings.ViewBindings).
 */
public final class b_2 {
    private b_2() {
    }

    public static View i(View rootView, int id) {
        return bindings.ViewBindings.findChildViewById(rootView, id);
    }
}
