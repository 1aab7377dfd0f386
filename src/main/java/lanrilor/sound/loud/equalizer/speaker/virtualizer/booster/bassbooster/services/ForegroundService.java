/*
 * Runs the volume booster as a foreground service with a custom notification. onCreate registers a
 * low-importance channel on API 26 and later and creates the RemoteViews. The start action fills
 * those views and calls startForeground. The notification's buttons send StopBooster,
 * DecreaseBooster and IncreaseBooster back to this service, which change the stored level in steps
 * of 10, set the LoudnessEnhancer gain to level × 100 and redraw the notification. Each non-null
 * action string is also passed to the static callback when one is set.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services;

import androidx.core.app.NotificationCompat;

import app.fragment.BoosterActionLambda;


import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import app.util.BoosterEffect;

import java.util.ArrayList;

import kotlin.ResultKt;

import app.util.VolumeUiHelper;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;

public final class ForegroundService extends Service {
    /**
     * Created in onCreate; every method that fills or posts the notification reads it and relies
     * on it being non-null.
     */
    public RemoteViews remoteViews;
    /**
     * Static, so one callback is shared by every instance; it is assigned elsewhere and receives
     * each non-null action string from onStartCommand.
     */
    public static BoosterActionLambda callback;
    /**
     * Used both to create the channel and to build the notification, so the two must match.
     */
    public final String channelId = "boosterChannel";
    /**
     * Every post uses this ID, so each redraw replaces the same notification.
     */
    public final int notificationId = 70;

    /**
     * All button intents use request code 0 but carry different actions, so PendingIntent treats
     * them as distinct and they do not overwrite each other.
     */
    public static PendingIntent createPendingIntent(ForegroundService service, String str, ComponentName componentName) {
        Intent intent = new Intent(str);
        intent.setComponent(componentName);
        // 67108864 = PendingIntent.FLAG_IMMUTABLE
        PendingIntent serviceIntent = PendingIntent.getService(service, 0, intent, 67108864);
        Intrinsics.checkNotNull(serviceIntent);
        return serviceIntent;
    }

    /**
     * Shows the booster notification when the app may post notifications (always below API 33,
     * from 33 with POST_NOTIFICATIONS granted).
     */
    public static void start(android.content.Context context) {
        if (Build.VERSION.SDK_INT < 33 || androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // Started with startForegroundService, so the service must soon call startForeground;
            // for this action that happens through setupRemoteViews and showNotification.
            androidx.core.content.ContextCompat.startForegroundService(context, new Intent(context, ForegroundService.class).setAction("com.example.newvb1.lanrilor.action.startforeground"));
        }
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // Precondition: the drawable needs a positive intrinsic width and height, since
        // createBitmap rejects sizes of zero or less; the 1.0f factor leaves the size unchanged.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap((int) (drawable.getIntrinsicWidth() * 1.0f), (int) (drawable.getIntrinsicHeight() * 1.0f), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmapCreateBitmap;
    }

    /**
     * Rebuilds the whole notification from remoteViews and posts it again under notificationId, so
     * callers update remoteViews first.
     */
    public final void showNotification() {
        String str = this.channelId;
        NotificationCompat.Builder flowSource = new NotificationCompat.Builder(getApplicationContext(), str);
        flowSource.setSmallIcon(2131231143);
        String string = getString(2131951658);
        flowSource.setContentTitle(string);
        Intent intent = new Intent(this, (Class<?>) MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.setFlags(603979776);
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 201326592);
        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
        flowSource.setContentIntent(activity);
        // Priority 1 is PRIORITY_HIGH, which applies below API 26; from 26 the low-importance
        // channel decides.
        flowSource.setPriority(1);
        flowSource.setChannelId(str);
        flowSource.setCustomContentView(this.remoteViews);
        flowSource.setCategory("service");
        // Ongoing and alert-once together keep the notification pinned, and the repeated posts
        // after each step do not alert again.
        flowSource.setOngoing(true);
        flowSource.setOnlyAlertOnce(true);
        flowSource.setSound(null);
        // Visibility 1 is VISIBILITY_PUBLIC, so the full content shows on the lock screen.
        flowSource.setVisibility(1);
        flowSource.setAutoCancel(false);
        flowSource.addAction(2131231108, (CharSequence) null, (PendingIntent) null);
        startForeground(this.notificationId, flowSource.build());
    }

    public final void setupRemoteViews() {
        int toggleId = 2131362196;
        // Fills the progress bar and percent text first, then the icons, title, toggle visibility
        // and click intents; showNotification comes last so the posted notification carries all of
        // them.
        updateVolumeText();
        RemoteViews remoteViews = this.remoteViews;
        Intrinsics.checkNotNull(remoteViews);
        Drawable tintedDrawable = app.util.AppUtils.getTintedDrawable(this, 2131231050, getColor(2131099775));
        // If tinting returns null, the image view gets a null bitmap.
        remoteViews.setImageViewBitmap(2131362033, tintedDrawable != null ? toBitmap(tintedDrawable) : null);
        RemoteViews remoteViews2 = this.remoteViews;
        Intrinsics.checkNotNull(remoteViews2);
        Drawable tintedDrawable2 = app.util.AppUtils.getTintedDrawable(this, 2131231145, getColor(2131099775));
        remoteViews2.setImageViewBitmap(2131362161, tintedDrawable2 != null ? toBitmap(tintedDrawable2) : null);
        RemoteViews remoteViews3 = this.remoteViews;
        Intrinsics.checkNotNull(remoteViews3);
        remoteViews3.setTextViewText(2131362302, getString(2131951658));
        // The toggle view is shown (0 is View.VISIBLE) up to API 30 and removed (8 is View.GONE)
        // from API 31.
        if (Build.VERSION.SDK_INT <= 30) {
            RemoteViews remoteViews4 = this.remoteViews;
            Intrinsics.checkNotNull(remoteViews4);
            remoteViews4.setViewVisibility(toggleId, 0);
        } else {
            RemoteViews remoteViews5 = this.remoteViews;
            Intrinsics.checkNotNull(remoteViews5);
            remoteViews5.setViewVisibility(toggleId, 8);
        }
        RemoteViews remoteViews6 = this.remoteViews;
        ComponentName componentName = new ComponentName(this, (Class<?>) ForegroundService.class);
        PendingIntent stopIntent = createPendingIntent(this, "StopBooster", componentName);
        Intrinsics.checkNotNull(remoteViews6);
        // Stop, decrease and increase each target this service with their own action string, which
        // onStartCommand matches.
        remoteViews6.setOnClickPendingIntent(2131362361, stopIntent);
        remoteViews6.setOnClickPendingIntent(2131362033, createPendingIntent(this, "DecreaseBooster", componentName));
        remoteViews6.setOnClickPendingIntent(2131362161, createPendingIntent(this, "IncreaseBooster", componentName));
        showNotification();
    }

    public final void updateVolumeText() {
        RemoteViews remoteViews = this.remoteViews;
        Intrinsics.checkNotNull(remoteViews);
        // The bar's maximum is 100, the same scale as the stored level.
        remoteViews.setProgressBar(2131361953, 100, app.util2.AppUtils.createMediaSession(this).getVolume(), false);
        RemoteViews remoteViews2 = this.remoteViews;
        Intrinsics.checkNotNull(remoteViews2);
        String string = getString(2131951967);
        float volume = app.util2.AppUtils.createMediaSession(this).getVolume();
        float hundred = 100;
        // Shows the stored level (0..100) as a 100%..500% boost
        String percent = (int) (volume / hundred * 400 + hundred) + "%";
        // Example: a stored level of 50 gives 50 / 100 * 400 + 100 = 300, shown after the label as
        // "300%".
        remoteViews2.setTextViewText(2131362592, string + " " + percent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return null;
    }

    @Override
    public void onCreate() {
        String description;
        super.onCreate();
        // Notification channels exist only from API 26, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= 26) {
            String string = getString(2131951658);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            description = getString(2131951965);
            Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
            NotificationChannel notificationChannel = new NotificationChannel(this.channelId, string, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(description);
            Object systemService = getSystemService(NotificationManager.class);
            NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        getApplicationContext();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        new ArrayList();
        // Creating remoteViews here means any start command that arrives later finds it set.
        this.remoteViews = new RemoteViews(getPackageName(), 2131558445);
    }

    @Override
    public void onDestroy() {
        try {
            app.util2.AppUtils.createMediaSession(this).setVolume(0);
            LoudnessEnhancer loudnessEnhancer = BoosterEffect.loudnessEnhancer;
            if (loudnessEnhancer != null) {
                loudnessEnhancer.setTargetGain(0);
            }
            stopForeground(true);
            stopSelf();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        try {
            // StopBooster resets everything through onDestroy; the checks below still run for the
            // same intent.
            if (Intrinsics.areEqual(intent.getAction(), "StopBooster")) {
                onDestroy();
            }
            if (Intrinsics.areEqual(intent.getAction(), "IncreaseBooster")) {
                // The new level is the stored level plus 10, passed to
                // VolumeUiHelper.coerceInRange with 100. LoudnessEnhancer gain is in millibels, so
                // a level of 50 sets 5000 mB.
                int level = VolumeUiHelper.coerceInRange(app.util2.AppUtils.createMediaSession(this).getVolume() + 10, 100);
                try {
                    LoudnessEnhancer loudnessEnhancer = BoosterEffect.loudnessEnhancer;
                    if (loudnessEnhancer != null) {
                        loudnessEnhancer.setTargetGain(level * 100);
                    }
                    app.util2.AppUtils.createMediaSession(this).setVolume(level);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                String packageName = getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                if (!app.util.AppUtils.isPackageInstalled(this, packageName)) {
                    updateVolumeText();
                    showNotification();
                } else {
                    updateVolumeText();
                    showNotification();
                }
            }
            if (Intrinsics.areEqual(intent.getAction(), "DecreaseBooster")) {
                // Example: a stored level of 30 becomes 20 and sets the gain to 2000 mB; a level
                // of 10 becomes 0, which runs onDestroy instead of setting the gain.
                int volume = app.util2.AppUtils.createMediaSession(this).getVolume() - 10;
                if (volume <= 0) {
                    onDestroy();
                } else {
                    try {
                        LoudnessEnhancer loudnessEnhancer2 = BoosterEffect.loudnessEnhancer;
                        if (loudnessEnhancer2 != null) {
                            loudnessEnhancer2.setTargetGain(volume * 100);
                        }
                    } catch (Throwable th2) {
                        ResultKt.createFailure(th2);
                    }
                    // Unlike the increase path, this setVolume is outside the inner try, so a
                    // failure here goes to the outer catch.
                    app.util2.AppUtils.createMediaSession(this).setVolume(volume);
                    updateVolumeText();
                    showNotification();
                }
            }
            // The start action is what builds and posts the first notification.
            if (Intrinsics.areEqual(intent.getAction(), "com.example.newvb1.lanrilor.action.startforeground")) {
                setupRemoteViews();
            }
            if (Intrinsics.areEqual(intent.getAction(), "com.example.newvb1.lanrilor.action.stopforeground")) {
                onDestroy();
            }
            // Runs for every action, including stop actions, and passes the raw action string to
            // the shared callback.
            if (callback != null) {
                String action = intent.getAction();
                if (action != null) {
                    BoosterActionLambda boosterActionLambda = callback;
                    if (boosterActionLambda != null) {
                        boosterActionLambda.invoke(action);
                    }
                }
            }
        } catch (Throwable th3) {
            // Any failure in the handling above is caught and wrapped, so onStartCommand always
            // returns normally.
            ResultKt.createFailure(th3);
        }
        // START_NOT_STICKY
        return 2;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "rootIntent");
        super.onTaskRemoved(intent);
    }
}
