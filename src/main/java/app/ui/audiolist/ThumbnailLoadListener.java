/*
 * Both callbacks return false, which tells Glide the event is not consumed. Glide then sets its
 * error or placeholder drawable on a failure and the loaded drawable on success, on the target
 * itself.
 */
package app.ui.audiolist;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** A row's album art load: Glide goes on to its placeholder or the art either way. */
public final class ThumbnailLoadListener implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        return false;
    }
}
