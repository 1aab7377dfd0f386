/*
 * Hands the bound MusicService to the player screen and the screen back to the service, then
 * brings the screen up to date with the current item and play state. It only works for a local
 * bind, where the IBinder is this app's MusicBinder.
 */
package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.lang.ref.WeakReference;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.MusicPlayerActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService;
import media.MediaItem;
import playback.MusicBinder;

/**
 * The player screen's binding to MusicService: hands the service to the screen, and the screen
 * to the service (activityRef), then shows what is already playing.
 */
public final class PlayerServiceConnection implements ServiceConnection {
    public final int kind;
    public final MusicPlayerActivity activity;

    public PlayerServiceConnection(int kind, MusicPlayerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast succeeds only when the service returns a MusicBinder in this process; any other
        // binder throws ClassCastException here.
        MusicService service = (MusicService) ((MusicBinder<?>) binder).service;
        activity.musicService = service;
        // The service holds the screen only weakly, so it does not keep a closed screen in memory.
        service.setActivityRef(new WeakReference<>(activity));
        MediaItem item = service.currentItem();
        if (item != null) {
            activity.showTrackInfo(item);
            // A paused item still shows its info; only a playing one also gets onPlaybackStarted.
            if (service.isPlaying()) {
                activity.onPlaybackStarted(item);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Android calls this when the service is lost unexpectedly, not on a normal unbind; after
        // it, musicService is null and callers must check it.
        activity.musicService = null;
    }
}
