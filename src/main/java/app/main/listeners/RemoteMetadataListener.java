/*
 * Mirrors an external player's state into the main activity's player controls through the legacy
 * RemoteController callbacks. Metadata updates set the title and artist text, and use string
 * resources as fallbacks when a value is empty. Playback state updates swap which play or pause
 * button is visible and push the playing flag into the activity's playingState. Errors in the
 * metadata handler are caught in a Kotlin Result and written to the Crashlytics log instead of
 * being thrown. The remaining callbacks are empty.
 */
package app.main.listeners;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.BitmapFactory;
import android.media.RemoteController;
import android.service.notification.NotificationListenerService;
import android.widget.ImageButton;
import android.widget.TextView;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;

import app.version.AnalyticsLogger;

import kotlin.Unit;

import binding.FileListBinding;

public final class RemoteMetadataListener implements RemoteController.OnClientUpdateListener {

    public final MainActivity activity;

    public RemoteMetadataListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClientChange(boolean clearing) {
    }

    @Override
    public final void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
        MainActivity mainActivity = this.activity;
        // result receives Unit.INSTANCE on success, or a Result.Failure that wraps the caught
        // throwable, in the same pattern as Kotlin's runCatching.
        Object result;
        try {
            // A null editor throws here and is caught below, so neither text view changes.
            Intrinsics.checkNotNull(metadataEditor);
            // Key 2 is the artist, key 7 the title
            String artist = metadataEditor.getString(2, "null");
            metadataEditor.getString(1, "null");
            String title = metadataEditor.getString(7, "null");
            metadataEditor.getLong(9, -1L);
            metadataEditor.getBitmap(100, BitmapFactory.decodeResource(mainActivity.getResources(), android.R.drawable.ic_menu_compass));
            // The literal "null" is the default passed to getString, so a missing title key is
            // treated like an empty title and gets the fallback string; a track actually named
            // "null" also gets the fallback.
            if (title == null || title.length() == 0 || title.equals("null")) {
                ((TextView) ((FileListBinding) mainActivity.getActivityMainBinding().playerControls).titleText).setText(mainActivity.getString(2131951948));
            } else {
                ((TextView) ((FileListBinding) mainActivity.getActivityMainBinding().playerControls).titleText).setText(title);
            }
            // The artist uses the same rule, with its own fallback string resource.
            if (artist == null || artist.length() == 0 || artist.equals("null")) {
                ((TextView) ((FileListBinding) mainActivity.getActivityMainBinding().playerControls).artistText).setText(mainActivity.getString(2131951661));
            } else {
                ((TextView) ((FileListBinding) mainActivity.getActivityMainBinding().playerControls).artistText).setText(artist);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // error stays null on success, so the logging step below runs only after a failure.
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            error.getMessage();
            Object[] args = new Object[0];
            AnalyticsLogger.log(args);
            // Writes the failure message to the Crashlytics log
            FirebaseCrashlytics.getInstance().log("Crash Metadat " + error.getMessage());
        }
    }

    @Override
    public final void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
        MainActivity mainActivity = this.activity;
        // The states follow RemoteControlClient's constants: 2 is PLAYSTATE_PAUSED and 3 is
        // PLAYSTATE_PLAYING. States such as stopped or buffering leave the buttons and
        // playingState unchanged.
        if (state != 2) {
            if (state == 3) {
                NotificationListenerService notificationListenerService = mainActivity.notificationService;
                if (notificationListenerService != null) {
                    notificationListenerService.getActiveNotifications();
                }
                ((ImageButton) ((FileListBinding) mainActivity.getActivityMainBinding().playerControls).playButton).setVisibility(8);
                ((ImageButton) ((FileListBinding) mainActivity.getActivityMainBinding().playerControls).pauseButton).setVisibility(0);
                // The flag shared through playingState is set to TRUE here and to FALSE in the
                // paused branch, keeping it in step with the visible button.
                mainActivity.playingState.setValue(Boolean.TRUE);
            }
        } else {
            ((ImageButton) ((FileListBinding) mainActivity.getActivityMainBinding().playerControls).playButton).setVisibility(0);
            ((ImageButton) ((FileListBinding) mainActivity.getActivityMainBinding().playerControls).pauseButton).setVisibility(8);
            mainActivity.playingState.setValue(Boolean.FALSE);
        }
        // The log call runs for every state, including the ones ignored above.
        AnalyticsLogger.log(new Object[0]);
    }

    @Override
    public final void onClientPlaybackStateUpdate(int state) {
    }

    @Override
    public final void onClientTransportControlUpdate(int transportControlFlags) {
    }
}
