package app.productinfo;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of an onboarding page (layout 0x7f0d0046): the description (0x7f0a0205), the image
 * (0x7f0a0207) and the title (0x7f0a020b).
 */
public final class ProductInfoBinding {
    public final ConstraintLayout root;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final TextView titleView;

    public ProductInfoBinding(ConstraintLayout root, TextView subtitleView, ImageView imageView, TextView titleView, int kind) {
        this.root = root;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
