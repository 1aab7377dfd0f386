/*
 * A plain holder: the constructor stores the player screen's views and its two include bindings in
 * final fields, with no lookup or null check.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the player screen (layout 0x7f0d0021), found by MusicPlayerActivity.onCreate. */
public final class MusicPlayerBinding {
    public final ConstraintLayout root;
    public final FrameLayout adFrameLayout;
    public final TrackInfoBinding trackInfo;
    public final PlayerControlsBinding controls;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final SeekBar seekBar;
    public final TextView progressText;
    public final TextView durationText;

    /**
     * Arguments are matched by position; backButton and closeButton, and progressText and
     * durationText, share a type, so a swap compiles and wires the wrong views.
     */
    public MusicPlayerBinding(ConstraintLayout root, FrameLayout adFrameLayout, TrackInfoBinding trackInfo,
                              PlayerControlsBinding controls, ImageView backButton, ImageView closeButton, SeekBar seekBar,
                              TextView progressText, TextView durationText) {
        this.root = root;
        this.adFrameLayout = adFrameLayout;
        this.trackInfo = trackInfo;
        this.controls = controls;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.seekBar = seekBar;
        this.progressText = progressText;
        this.durationText = durationText;
    }
}
