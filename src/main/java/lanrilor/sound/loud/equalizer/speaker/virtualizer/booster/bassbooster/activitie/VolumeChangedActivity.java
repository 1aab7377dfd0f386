/*
 * Shows a screen that reports a changed boost level. onCreate inflates the layout and looks up
 * five required views in order, stopping with an exception that names the first missing one. It
 * stores the root, button, text and image views in a VolumeChangedBinding. It then picks an icon
 * from the volumeLevel intent extra and sets a VolumeChangedClickListener on the action text and
 * on the close button.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie;

import app.binding.VolumeChangedBinding;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.booster.callbacks.VolumeChangedClickListener;

import app.view.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AppCompatActivity;

public final class VolumeChangedActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public VolumeChangedBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewInflate = getLayoutInflater().inflate(2131558439, null, false);
        // missingId follows the lookup in progress and advances after each found view, so the
        // exception below names the first view that is missing.
        int missingId = 2131361929;
        ImageButton imageButton = (ImageButton) ViewFinder.find(viewInflate, 2131361929);
        if (imageButton != null) {
            missingId = 2131362055;
            TextView textView = (TextView) ViewFinder.find(viewInflate, 2131362055);
            if (textView != null) {
                missingId = 2131362518;
                // The animation view and the second text view are only checked for presence; they
                // are not passed to the binding.
                if (((LottieAnimationView) ViewFinder.find(viewInflate, 2131362518)) != null) {
                    missingId = 2131362591;
                    if (((TextView) ViewFinder.find(viewInflate, 2131362591)) != null) {
                        missingId = 2131362592;
                        ImageView imageView = (ImageView) ViewFinder.find(viewInflate, 2131362592);
                        if (imageView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                            this.binding = new VolumeChangedBinding(constraintLayout, imageButton, textView, imageView, 5);
                            setContentView(constraintLayout);
                            VolumeChangedBinding productInfoBinding = this.binding;
                            // binding was assigned just above, so the throw branches in this
                            // method are not reached in this flow.
                            if (productInfoBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A missing volumeLevel extra yields 0.
                            int intExtra = getIntent().getIntExtra("volumeLevel", 0);
                            // Picks the icon that matches the boost level passed in the intent
                            Integer iconRes = intExtra != 0 ? intExtra != 30 ? intExtra != 60 ? intExtra != 100 ? intExtra != 125 ? intExtra != 250 ? intExtra != 375 ? intExtra != 500 ? null : Integer.valueOf(2131231158) : Integer.valueOf(2131231152) : Integer.valueOf(2131231150) : Integer.valueOf(2131231149) : Integer.valueOf(2131231148) : Integer.valueOf(2131231153) : Integer.valueOf(2131231151) : Integer.valueOf(2131231163);
                            // Only 0, 30, 60, 100, 125, 250, 375 and 500 map to an icon; any other
                            // value, such as 200, leaves iconRes null and clears the image with
                            // setImageDrawable(null).
                            Drawable drawable = iconRes != null ? getDrawable(iconRes.intValue()) : null;
                            ((ImageView) productInfoBinding.volumeIcon).setImageDrawable(drawable);
                            VolumeChangedBinding productInfoBinding2 = this.binding;
                            if (productInfoBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) productInfoBinding2.actionText).setOnClickListener(new VolumeChangedClickListener(this, 0));
                            VolumeChangedBinding productInfoBinding3 = this.binding;
                            if (productInfoBinding3 != null) {
                                ((ImageButton) productInfoBinding3.closeButton).setOnClickListener(new VolumeChangedClickListener(this, 1));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId goes into the
        // message.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
