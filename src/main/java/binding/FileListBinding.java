/*
 * Holds the mini player's views as they are given to the constructor; the title and artist views
 * are also published as untyped fields under the names the listeners read.
 */
package binding;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * View binding of the home screen's mini player (the file_list include). The Java listeners read
 * the title and artist as titleText and artistText.
 */
public final class FileListBinding {
    public final TextView trackArtist;
    /**
     * The same TextView as trackArtist, typed Object, so callers cast it back before setting text.
     */
    public final Object artistText;
    public final ImageButton previousButton;
    public final ImageButton pauseButton;
    public final ImageButton playButton;
    public final ImageButton nextButton;
    public final TextView trackTitle;
    /**
     * The same TextView as trackTitle, under the name the listeners read.
     */
    public final Object titleText;
    public final ImageButton musicButton;

    public FileListBinding(TextView trackArtist, ImageButton previousButton, ImageButton pauseButton,
                           ImageButton playButton, ImageButton nextButton, TextView trackTitle,
                           ImageButton musicButton) {
        this.trackArtist = trackArtist;
        this.artistText = trackArtist;
        this.previousButton = previousButton;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.trackTitle = trackTitle;
        this.titleText = trackTitle;
        this.musicButton = musicButton;
    }
}
