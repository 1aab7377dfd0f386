/*
 * Both arguments are TextView, so only the artist-then-title order keeps r and s right.
 */
package databinding;

import android.widget.TextView;

/** The player screen's track-info include: s is the title, r the artist. */
public final class TrackInfoBinding {
    public final TextView r;
    public final TextView s;

    public TrackInfoBinding(TextView artist, TextView title) {
        this.r = artist;
        this.s = title;
    }
}
