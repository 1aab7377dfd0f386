/*
 * Acts as a notification listener that also serves the app as a media remote control. The system
 * binds with SERVICE_INTERFACE and gets the listener binder, while other binds get a MusicBinder
 * that wraps this service. Metadata and full playback-state updates from the RemoteController are
 * passed to metadataListener when it is set. sendMediaKey sends a key press through
 * remoteController. Posted and removed notifications are only logged.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services;

import playback.MusicBinder;

import common.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.media.RemoteController;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.KeyEvent;

import app.main.listeners.PermissionResultListener;
import app.main.listeners.RemoteMetadataListener;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;

public class MusicNotificationListenerService extends NotificationListenerService implements RemoteController.OnClientUpdateListener {
    /**
     * Assigned from outside; while it is null, sendMediaKey does nothing.
     */
    public RemoteController remoteController;
    /**
     * Optional; when null, RemoteController updates are dropped.
     */
    public RemoteMetadataListener metadataListener;
    public PermissionResultListener permissionListener;
    public final String tag = "MusicNotificationListenerService";
    public final MusicBinder<MusicNotificationListenerService> binder = new MusicBinder<>(this);

    /**
     * Sends a full press: ACTION_DOWN (0), then ACTION_UP (1), for keyCode. If either send reports
     * failure and a permissionListener is set, the player is opened through CommonUtils.openPlayer
     * on that listener's activity.
     */
    public final void sendMediaKey(int keyCode) {
        if (this.remoteController != null) {
            boolean downSent = this.remoteController.sendMediaKeyEvent(new KeyEvent(0, keyCode));
            boolean upSent = this.remoteController.sendMediaKeyEvent(new KeyEvent(1, keyCode));
            if (downSent && upSent) {
                return;
            }
            PermissionResultListener permissionResultListener = this.permissionListener;
            if (permissionResultListener != null) {
                MainActivity mainActivity = permissionResultListener.activity;
                // Throws if the listener's activity is null.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                CommonUtils.openPlayer(mainActivity);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The app's own binds get the MusicBinder; the system's listener bind gets the listener.
        if (SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return this.binder;
    }

    @Override
    public final void onClientChange(boolean clearing) {
    }

    @Override
    public final void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
        RemoteMetadataListener remoteMetadataListener = this.metadataListener;
        if (remoteMetadataListener != null) {
            remoteMetadataListener.onClientMetadataUpdate(metadataEditor);
        }
    }

    @Override
    public final void onClientPlaybackStateUpdate(int state) {
    }

    @Override
    public final void onClientTransportControlUpdate(int transportControlFlags) {
    }

    @Override
    public void onDestroy() {
        // Leaves the foreground and requests a stop before the framework's own teardown.
        stopForeground(true);
        stopSelf();
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Logs at error level only; the notification itself is not read.
        Log.e(this.tag, "onNotificationPosted...");
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.e(this.tag, "onNotificationRemoved...");
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        // Removing the task stops the service; the system then runs onDestroy.
        stopSelf();
    }

    @Override
    public final void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
        RemoteMetadataListener remoteMetadataListener = this.metadataListener;
        if (remoteMetadataListener != null) {
            remoteMetadataListener.onClientPlaybackStateUpdate(state, stateChangeTimeMs, currentPosMs, speed);
        }
    }
}
