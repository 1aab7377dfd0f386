/*
 * Stores the five control buttons in final fields; nothing here looks them up.
 */
package databinding;

import android.widget.ImageView;

/** The player screen's controls include. */
public final class PlayerControlsBinding {
    public final ImageView nextButton;
    public final ImageView playPauseButton;
    public final ImageView previousButton;
    public final ImageView repeatButton;
    public final ImageView shuffleButton;

    /**
     * All five parameters are ImageView, so only their order tells them apart, and a swap compiles
     * without error.
     */
    public PlayerControlsBinding(ImageView nextButton, ImageView playPauseButton, ImageView previousButton,
                           ImageView repeatButton, ImageView shuffleButton) {
        this.nextButton = nextButton;
        this.playPauseButton = playPauseButton;
        this.previousButton = previousButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
    }
}
