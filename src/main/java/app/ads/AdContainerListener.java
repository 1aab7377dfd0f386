/*
 * Applies image styling to each ImageView added under the ViewGroup this listener is registered
 * on, and ignores removals.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Objects;

import app.version.AnalyticsLogger;

public final class AdContainerListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Only ImageView children are restyled. CENTER_CROP fills the view by cropping, and
        // setClipToOutline limits drawing to the view's outline, so a rounded background shape
        // also rounds the image.
        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setClipToOutline(true);
        }
        // Debug log of the parent and child view classes
        Class parentClass = parent != null ? parent.getClass() : null;
        Class childClass = child != null ? child.getClass() : null;
        Objects.toString(parentClass);
        Objects.toString(childClass);
        AnalyticsLogger.log(new Object[0]);
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
