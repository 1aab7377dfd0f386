/*
 * Static helpers for MainActivity's music page. Every permission check resolves to one runtime
 * permission chosen by API level. Once it is granted, requestPermission reads MediaStore through
 * queryTracks, and loadTracks posts the result to the main thread; showTracks fills the
 * FileListFragment that findFileList returns. The external-player helpers read the saved owner
 * package and fall back to a chooser, and notification access is requested through system
 * settings.
 */
package common;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Locale;

import app.equalizer.ui.UiCallbackLambda;
import app.main.listeners.DeferredMainAction;
import app.ui.audiolist.FileListAdapter;
import app.ui.audiolist.FileListFilter;
import app.ui.audiolist.FileListFragment;
import kotlin.jvm.functions.Function2;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.NotifListenerPermiHintActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;
import media.MediaItem;

/**
 * The music helpers: the audio-read permission (request 147), the device's audio (MediaStore),
 * the audio list page, and the external player ("other" mode) with its notification access.
 */
public final class CommonUtils {
    public static final int AUDIO_PERMISSION_REQUEST = 147;

    private CommonUtils() {
    }

    /** READ_MEDIA_AUDIO from API 33, READ_EXTERNAL_STORAGE before. */
    public static String audioPermission() {
        // From API 33 audio files need READ_MEDIA_AUDIO; earlier levels use READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static boolean hasAudioPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, audioPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * hasPermission and hasStoragePermission are the same check under other names.
     */
    public static boolean hasPermission(Context context) {
        return hasAudioPermission(context);
    }

    public static boolean hasStoragePermission(Context context) {
        return hasAudioPermission(context);
    }

    /** Asks for the audio-read permission; MainActivity.onRequestPermissionsResult(147) answers. */
    public static void requestAudioPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{audioPermission()}, AUDIO_PERMISSION_REQUEST);
    }

    /** With the permission: the device's audio fills the list; without it: the permission is asked for. */
    public static void requestPermission(MainActivity activity) {
        // Returns right after asking, so tracks are read only on a later call, once access has
        // been granted.
        if (!hasAudioPermission(activity)) {
            requestAudioPermission(activity);
            return;
        }
        loadTracks(activity, new UiCallbackLambda(5, activity));
    }

    public static void requestStoragePermission(MainActivity activity) {
        requestPermission(activity);
    }

    /** The permission button of the empty list: the permission request whose denial says where to go. */
    public static void openSettings(MainActivity activity) {
        // Passes the same permission that audioPermission picks, so the launcher deals with
        // exactly what hasAudioPermission checks.
        activity.getSettingsLauncher().launch(audioPermission());
    }

    public static void onPermissionGranted(MainActivity activity) {
        activity.showMusicPage();
    }

    /** Fills the audio list page (MainActivity shows page 2 before). */
    public static void showTrackList(MainActivity activity) {
        requestPermission(activity);
    }

    public static FileListFragment findFileList(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment whose adapter is still null is skipped, so the first one with an adapter
            // is returned; the result is null when none has one.
            if (fragment instanceof FileListFragment && ((FileListFragment) fragment).adapter != null) {
                return (FileListFragment) fragment;
            }
        }
        return null;
    }

    /** Puts the tracks into the list in the saved order, keeps the search, and shows the list. */
    public static void showTracks(FileListFragment fragment, ArrayList<MediaItem> tracks) {
        FileListAdapter adapter = fragment.adapter;
        // Two separate copies, so filtering filteredItems leaves both items and the caller's list
        // untouched.
        adapter.items = new ArrayList<>(tracks);
        adapter.filteredItems = new ArrayList<>(tracks);
        adapter.applySortPreferences();
        // A non-empty search is run again on the new tracks so the list still shows only matches;
        // filterText must be non-null, since length() is called on it.
        if (adapter.filterText.length() > 0) {
            new FileListFilter(adapter).filter(adapter.filterText);
        }
        adapter.notifyDataSetChanged();
        fragment.setContentVisible(true);
    }

    /**
     * Reads the device's music from MediaStore and hands it to callback on the main thread, with
     * true once the read is done (null tracks when nothing could be read).
     */
    public static void loadTracks(Context context, Function2<? super ArrayList<MediaItem>, ? super Boolean, ?> callback) {
        // The query runs on the calling thread and only the callback moves to the main thread; the
        // Boolean passed is TRUE even when tracks is null.
        ArrayList<MediaItem> tracks = queryTracks(context);
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(tracks, Boolean.TRUE));
    }

    public static ArrayList<MediaItem> queryTracks(Context context) {
        Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATE_MODIFIED};
        ArrayList<MediaItem> tracks = new ArrayList<>();
        // Only rows whose IS_MUSIC is non-zero are read, and no sort order is given, so rows come
        // in the provider's default order.
        try (Cursor cursor = context.getContentResolver().query(collection, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null)) {
            // A null cursor means the query could not run, and null is returned; a readable but
            // empty library gives an empty list instead.
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                // Columns are read by index in projection order: 0 id, 1 title, 2 artist, 3
                // duration in ms, 4 album id, 5 data path, 6 size, 7 date modified.
                long id = cursor.getLong(0);
                String title = cursor.getString(1);
                // The duration is divided by 1000 to whole seconds, so 215500 ms becomes 215; a
                // missing title becomes "", while artist and path may stay null.
                tracks.add(new MediaItem(id, title != null ? title : "", cursor.getString(2), (int) (cursor.getLong(3) / 1000),
                        cursor.getLong(4), cursor.getString(5), ContentUris.withAppendedId(collection, id),
                        cursor.getLong(6), cursor.getLong(7)));
            }
        } catch (RuntimeException e) {
            // A RuntimeException, such as a SecurityException after the permission is revoked,
            // also gives null.
            return null;
        }
        return tracks;
    }

    /** Seconds as mm:ss, with hours in front from one hour up. */
    public static String formatDuration(int seconds) {
        // 3725 s gives 01:02:05 and 125 s gives 02:05; values below 3600 keep minutes under 60.
        if (seconds >= 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The chosen external player: launched when installed, otherwise the music apps to pick from. */
    public static void openOtherPlayer(MainActivity activity) {
        // A null package skips straight to the chooser, and so does a package with no launch
        // intent, such as one that is no longer installed.
        String pkg = app.util2.AppUtils.createMediaSession(activity).getOwnerPackage();
        Intent launch = pkg == null ? null : activity.getPackageManager().getLaunchIntentForPackage(pkg);
        if (launch != null) {
            activity.startActivity(launch);
            return;
        }
        // The chooser lists the apps findMusicApps returns, and DeferredMainAction kind 0 with the
        // activity handles the pick.
        app.util2.AppUtils.showChoiceDialog(activity, app.util.AppUtils.findMusicApps(activity), new DeferredMainAction(activity, 0));
    }

    public static void openPlayer(MainActivity activity) {
        openOtherPlayer(activity);
    }

    /** Without notification access: the settings screen for it, with the hint screen over it. */
    public static void ensureNotificationAccess(MainActivity activity) {
        if (app.util.AppUtils.isNotificationListenerEnabled(activity)) {
            return;
        }
        try {
            // Order matters: the later start lands on top, so the hint appears over settings; the
            // result comes back to MainActivity under NotifListenerPermiHintActivity.REQUEST_CODE.
            activity.startActivityForResult(app.util2.AppUtils.notificationListenerSettingsIntent(activity.getPackageName()),
                    NotifListenerPermiHintActivity.REQUEST_CODE);
            activity.startActivity(new Intent(activity, NotifListenerPermiHintActivity.class));
        } catch (RuntimeException e) {
            // no settings screen for notification access on this device
        }
    }
}
