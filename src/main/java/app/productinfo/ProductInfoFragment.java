/*
 * Fragment that shows a title, a subtitle and an image taken from its arguments. onCreate reads
 * param1, param2 and param3 from the bundle, onCreateView inflates the layout and binds its three
 * views into a ProductInfoBinding, and onViewCreated copies the stored values into those views.
 * The fragment lifecycle calls these methods in that order, so the values and the binding are in
 * place before they are used.
 */
package app.productinfo;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;

public final class ProductInfoFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(2131558470, container, false);
        // i holds the id of the view currently being looked up, so the error below names the first
        // view that is missing.
        int i = 2131362309;
        TextView textView = (TextView) inflate.findViewById(2131362309);
        if (textView != null) {
            i = 2131362311;
            ImageView imageView = (ImageView) inflate.findViewById(2131362311);
            if (imageView != null) {
                i = 2131362315;
                TextView textView2 = (TextView) inflate.findViewById(2131362315);
                if (textView2 != null) {
                    this.binding = new ProductInfoBinding((ConstraintLayout) inflate, textView, imageView, textView2, 6);
                    ConstraintLayout root = (ConstraintLayout) inflate;
                    return root;
                }
            }
        }
        // Reached when any of the three lookups returns null; for example, if the image view is
        // absent, i is 2131362311 and the error reports that id's resource name.
        String str = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(str);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each read of binding is checked, and the check throws
        // UninitializedPropertyAccessException if onCreateView has not set it.
        ProductInfoBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) viewBinding.titleView).setText(this.title);
        ProductInfoBinding viewBinding2 = this.binding;
        if (viewBinding2 != null) {
            ((TextView) viewBinding2.subtitleView).setText(this.subtitle);
            ProductInfoBinding viewBinding3 = this.binding;
            if (viewBinding3 != null) {
                ((ImageView) viewBinding3.imageView).setImageResource(this.imageResId);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: null texts, which TextView shows as
        // empty, and an image id of 0.
        if (bundle != null) {
            this.title = bundle.getString("param1");
            this.subtitle = bundle.getString("param2");
            // getInt returns 0 when param3 is missing.
            this.imageResId = bundle.getInt("param3");
        }
    }

    public String title;
    public String subtitle;
    public int imageResId;
    /**
     * Assigned in onCreateView and read in onViewCreated.
     */
    public ProductInfoBinding binding;
}
