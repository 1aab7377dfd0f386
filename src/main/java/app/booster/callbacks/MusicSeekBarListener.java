/*
 * Links the player screen's position seek bar to playback. While the bar moves, the elapsed-time
 * text follows it; on release, the service's player seeks to the chosen position and the media
 * session and notification are refreshed. Progress is in seconds, so the text updates live during
 * a drag but playback moves only once the touch ends.
 */
package app.booster.callbacks;

import android.media.MediaPlayer;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.SeekBar;
import android.widget.TextView;

import common.CommonUtils;
import databinding.MusicPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.MusicPlayerActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService;

public final class MusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MusicPlayerActivity activity;

    public MusicSeekBarListener(MusicPlayerActivity musicPlayerActivity) {
        this.activity = musicPlayerActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Runs for user drags and programmatic updates alike; a binding that was never set raises
        // the uninitialized-property error instead of being skipped.
        String formatDuration = CommonUtils.formatDuration(i);
        MusicPlayerBinding musicPlayerBinding = this.activity.viewBinding;
        if (musicPlayerBinding != null) {
            ((TextView) musicPlayerBinding.progressText).setText(formatDuration);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        MusicService musicService = this.activity.musicService;
        if (musicService != null) {
            // Example: releasing at 90 seeks to 90000 milliseconds; a missing player skips the
            // seek, but the session and notification are still updated.
            int progress = seekBar.getProgress();
            MediaPlayer mediaPlayer = musicService.getMediaPlayer();
            if (mediaPlayer != null) {
                // progress is in seconds
                mediaPlayer.seekTo(progress * 1000);
            }
            MediaSessionCompat mediaSession = musicService.mediaSessionCompat;
            if (mediaSession != null) {
                // The new playback state is published before the notification is rebuilt; if the
                // session field was never set, an error is raised after the seek has already
                // happened.
                mediaSession.setPlaybackState(musicService.playbackStateCompat());
                musicService.showNotification();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mediaSessionCompat");
            throw null;
        }
    }
}
