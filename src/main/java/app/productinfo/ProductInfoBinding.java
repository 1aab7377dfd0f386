/*
 * Every reference is final and is set once by the constructor, which takes the views in the order
 * title, image, description. titleView and subtitleView share a type, so a swapped pair of
 * arguments would still compile; callers must keep that order.
 */
package app.productinfo;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of an onboarding page (layout 0x7f0d0046): the title (0x7f0a0205), the image
 * (0x7f0a0207) and the description (0x7f0a020b).
 */
public final class ProductInfoBinding {
    public final ConstraintLayout root;
    public final TextView titleView;
    public final ImageView imageView;
    public final TextView subtitleView;

    public ProductInfoBinding(ConstraintLayout root, TextView titleView, ImageView imageView, TextView subtitleView, int kind) {
        this.root = root;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
