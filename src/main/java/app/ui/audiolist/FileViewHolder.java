/*
 * Holds the five child views of one list row, so binding never has to look them up again.
 */
package app.ui.audiolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    /**
     * Title text whose selected state follows the adapter's selection.
     */
    public final TextView titleText;
    public final TextView durationText;
    public final TextView subtitleText;
    public final ImageView thumbnail;
    public final LottieAnimationView animation;

    /**
     * Each lookup throws at once when the row layout lacks the view, so the inflated layout must
     * contain all five IDs, and the casts need the matching widget types.
     */
    public FileViewHolder(View view) {
        super(view);
        View titleView = view.findViewById(2131362281);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.titleText = (TextView) titleView;
        View durationView = view.findViewById(2131362066);
        Intrinsics.checkNotNullExpressionValue(durationView, "findViewById(...)");
        this.durationText = (TextView) durationView;
        View subtitleView = view.findViewById(2131361919);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(...)");
        this.subtitleText = (TextView) subtitleView;
        View thumbnailView = view.findViewById(2131362020);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        this.thumbnail = (ImageView) thumbnailView;
        View animationView = view.findViewById(2131362357);
        Intrinsics.checkNotNullExpressionValue(animationView, "findViewById(...)");
        this.animation = (LottieAnimationView) animationView;
    }
}
