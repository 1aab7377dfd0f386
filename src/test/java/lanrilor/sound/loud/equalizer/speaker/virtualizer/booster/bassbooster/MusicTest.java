package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.RemoteController;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.main.listeners.MainActivityConnection;
import app.ui.audiolist.FileListAdapter;
import app.ui.audiolist.FileListFragment;
import app.util2.AppUtils;
import common.CommonUtils;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.MusicPlayerActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.MusicNotificationListenerService;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService;
import media.MediaItem;

/** The music page, the player service and screen, the mini player, and another player's metadata. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicTest {
    /**
     * Prefix of the service's intent actions; play() appends the action name to it.
     */
    private static final String ACTION = "lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.action.";

    /**
     * Gives each test fresh files for its tracks, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    /**
     * The one instance that both bindings and delivered start intents reach, so assertions on it
     * see what the screens did.
     */
    private MusicService service;
    /**
     * Kept so a test can drive the home screen's pause, resume and destroy after it is built.
     */
    private ActivityController<MainActivity> screen;

    /** The device's audio as MediaStore gives it: id, title, artist, duration (ms), album, path, size, modified. */
    public static final class AudioProvider extends ContentProvider {
        /**
         * Static and shared with StartApp, so setUp clears it before adding rows. Each row must
         * have as many values as the projection the app queries with, or MatrixCursor.addRow
         * throws.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Selection, arguments and sort order are ignored, so any filtering or ordering the
            // list shows is done by the app.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes 64 zero bytes so the path exists, then registers a playable duration of seconds*1000
     * ms with no preparation delay; for example 200 seconds gives 200000 ms.
     */
    private void track(long id, String title, int seconds, long size, long modified) throws Exception {
        File file = folder.newFile(title + ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        // Row in the provider's column order: the id also serves as the album value, and the
        // artist is "Artist " plus the id.
        AudioProvider.rows.add(new Object[]{id, title, "Artist " + id, seconds * 1000L, id, file.getAbsolutePath(), size, modified});
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both read permissions are granted so the list loads whichever one the app checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        AudioProvider.rows.clear();
        // Sizes and modified times rise in the same order, so sorting descending by either gives
        // Rock Anthem, Country Road, ballad; the lower-case "ballad" coming first by default shows
        // the title order ignores case.
        track(1, "Rock Anthem", 200, 3000, 30);
        track(2, "ballad", 100, 1000, 10);
        track(3, "Country Road", 300, 2000, 20);
        // "media" is MediaStore's authority, so the app's audio queries reach AudioProvider.
        Robolectric.setupContentProvider(AudioProvider.class, "media");
        service = Robolectric.buildService(MusicService.class).create().get();
        // Without this Robolectric has no binder to connect, and the screens would never get the
        // service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MusicService.class),
                new ComponentName(app, MusicService.class), service.onBind(null));
        // Runs whatever the service's onCreate posted.
        idle();
    }

    private MainActivity home(String playerChoice) {
        // Written before setup so the activity built next reads this player choice.
        AppUtils.createMediaSession(app).setPlayerChoice(playerChoice);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return screen.get();
    }

    private static List<String> titles(FileListAdapter adapter) {
        List<String> titles = new ArrayList<>();
        // The items after search and sort, in display order.
        for (MediaItem item : adapter.filteredItems) {
            titles.add(item.title);
        }
        return titles;
    }

    /** Delivers the requests the app sent to MusicService with startService. */
    private void deliverStartedServices() {
        Intent intent;
        // Each call removes one queued intent, so the loop ends once the queue is empty; intents
        // for other services are dropped.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (MusicService.class.getName().equals(intent.getComponent().getClassName())) {
                service.onStartCommand(intent, 0, 1);
            }
        }
        idle();
    }

    private void play(String title) {
        // Starts a track by title directly, without going through a screen.
        service.onStartCommand(new Intent(app, MusicService.class).setAction(ACTION + "ACTION_PLAY")
                .putExtra("EXTRA_SELECTED_TRACK_TITLE", title), 0, 1);
        idle();
    }

    @Test
    public void listShowsDeviceAudioFilteredBySearchAndOrderedBySort() throws Exception {
        MainActivity main = home("default");
        main.showMusicPage();
        idle();
        FileListFragment list = CommonUtils.findFileList(main);
        assertNotNull(list);
        assertEquals(List.of("ballad", "Country Road", "Rock Anthem"), titles(list.adapter));
        assertEquals(View.VISIBLE, list.binding.recyclerView.getVisibility());

        ((EditText) list.binding.searchInput).setText("rock");
        for (int i = 0; i < 200 && list.adapter.getItemCount() != 1; i++) {
            Thread.sleep(5);
            idle();
        }
        assertEquals(List.of("Rock Anthem"), titles(list.adapter));
        ((EditText) list.binding.searchInput).setText("");
        for (int i = 0; i < 200 && list.adapter.getItemCount() != 3; i++) {
            Thread.sleep(5);
            idle();
        }

        // Three taps in the sort dialog, found by view id, then the list must read in descending
        // order.
        list.binding.sortButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(2131362549).performClick();
        dialog.findViewById(2131362545).performClick();
        dialog.findViewById(2131362054).performClick();
        idle();
        assertEquals(List.of("Rock Anthem", "Country Road", "ballad"), titles(list.adapter));
        // The service's playlist follows the list's new order.
        assertEquals("Rock Anthem", service.getPlaylist().get(0).title);
    }

    @Test
    public void tapPlaysThatTrackAndOpensThePlayer() {
        MainActivity main = home("default");
        main.showMusicPage();
        idle();
        FileListFragment list = CommonUtils.findFileList(main);
        RecyclerView rows = list.binding.recyclerView;
        // RecyclerView creates view holders only after measure and layout; without this
        // findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        // Position 1 in the default order is Country Road.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tap reaches the service through startService, so the queued intent is delivered
        // here.
        deliverStartedServices();

        assertTrue(service.isPlaying());
        assertEquals("Country Road", service.currentItem().title);
        // The media player was given the file path of the tapped track.
        assertEquals(DataSource.toDataSource(service.currentItem().path), shadowOf(service.getMediaPlayer()).getDataSource());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void playerControlsAndSeekBarActOnTheService() {
        play("ballad");
        MusicPlayerActivity player = Robolectric.buildActivity(MusicPlayerActivity.class).setup().get();
        idle();
        // The player screen binds during setup and gets the same service instance.
        assertSame(service, player.musicService);
        assertEquals("ballad", player.viewBinding.trackInfo.s.getText().toString());

        player.viewBinding.controls.playPauseButton.performClick();
        assertFalse(service.isPlaying());
        player.viewBinding.controls.playPauseButton.performClick();
        assertTrue(service.isPlaying());

        // Next and previous follow the list order: ballad, Country Road, Rock Anthem.
        player.viewBinding.controls.nextButton.performClick();
        assertEquals("Country Road", service.currentItem().title);
        player.viewBinding.controls.previousButton.performClick();
        assertEquals("ballad", service.currentItem().title);

        player.viewBinding.controls.shuffleButton.performClick();
        // Shuffle is kept in the shared session object and shown as the button's selected state.
        assertTrue(AppUtils.createMediaSession(app).isShuffleEnabled());
        assertTrue(player.viewBinding.controls.shuffleButton.isSelected());

        SeekBar seekBar = player.viewBinding.seekBar;
        // With max 100 on the 100-second ballad, progress 42 gives 42000 ms whether it is read as
        // seconds or as a share of the duration.
        seekBar.setMax(100);
        seekBar.setProgress(42);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idle();
        assertEquals(42000, service.getMediaPlayer().getCurrentPosition());
    }

    @Test
    public void miniPlayerFollowsAndControlsTheService() {
        MainActivity main = home("default");
        // The track starts after the screen is up, so the mini player must follow the service's
        // later changes.
        play("Rock Anthem");
        TextView title = main.getActivityMainBinding().fileList.trackTitle;
        assertEquals("Rock Anthem", title.getText().toString());
        assertEquals(View.VISIBLE, main.getActivityMainBinding().fileList.pauseButton.getVisibility());

        // The mini player's buttons send startService intents, so each tap is followed by
        // delivery.
        main.getActivityMainBinding().fileList.pauseButton.performClick();
        deliverStartedServices();
        assertFalse(service.isPlaying());
        assertEquals(View.VISIBLE, main.getActivityMainBinding().fileList.playButton.getVisibility());

        // Next from Rock Anthem, the last track, wraps round to ballad, unlike completion, which
        // stops after the last one.
        main.getActivityMainBinding().fileList.nextButton.performClick();
        deliverStartedServices();
        assertEquals("ballad", service.currentItem().title);
        assertEquals("ballad", title.getText().toString());
    }

    @Test
    public void anotherPlayersMetadataReachesTheMiniPlayer() {
        // Built and bound the same way as MusicService in setUp.
        MusicNotificationListenerService listener = Robolectric.buildService(MusicNotificationListenerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MusicNotificationListenerService.class),
                new ComponentName(app, MusicNotificationListenerService.class), listener.onBind(new Intent()));
        // Lists the listener in the secure setting that enables notification listeners, so the app
        // sees its access as granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MusicNotificationListenerService.class).flattenToString());
        MainActivity main = home("other");
        // With the "other" choice, the home helper registers itself as the listener's receiver for
        // metadata.
        assertSame(main.getHomeHelper(), listener.metadataListener);

        Bundle metadata = new Bundle();
        metadata.putString("7", "Other Song");
        metadata.putString("2", "Other Artist");
        RemoteController controller = new RemoteController(app, listener);
        // MetadataEditor's constructor is not public, so it is called through reflection with the
        // controller, the bundle and a zero long.
        RemoteController.MetadataEditor editor = ReflectionHelpers.callConstructor(RemoteController.MetadataEditor.class,
                ClassParameter.from(RemoteController.class, controller), ClassParameter.from(Bundle.class, metadata),
                ClassParameter.from(long.class, 0L));
        listener.onClientMetadataUpdate(editor);
        // The playback state update that follows the metadata is what shows the pause button.
        listener.onClientPlaybackStateUpdate(3, 0L, 0L, 1f);

        assertEquals("Other Song", main.getActivityMainBinding().fileList.trackTitle.getText().toString());
        assertEquals("Other Artist", main.getActivityMainBinding().fileList.trackArtist.getText().toString());
        assertEquals(View.VISIBLE, main.getActivityMainBinding().fileList.pauseButton.getVisibility());

        // Each resume binds the listener once more and each pause releases it; closing the
        // screen releases the music service too.
        screen.pause().resume().pause().resume();
        // Two pause and resume cycles leave exactly one binding, so bindings do not pile up.
        assertEquals(1, listenerBindings());
        screen.pause().stop().destroy();
        assertEquals(0, listenerBindings());
        assertFalse(shadowOf(app).getBoundServiceConnections().contains(main.getMusicConnection()));
    }

    /**
     * Counts, among all bound connections, those that are MainActivityConnection in mode 1.
     */
    private long listenerBindings() {
        return shadowOf(app).getBoundServiceConnections().stream()
                .filter(c -> c instanceof MainActivityConnection && ((MainActivityConnection) c).getMode() == 1).count();
    }

    @Test
    public void withoutAudioPermissionTheMusicButtonAsksAndTheListFillsOnceGranted() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = home("default");
        main.getActivityMainBinding().fileList.musicButton.performClick();
        idle();
        // The permission request carries code 147, and no list fragment exists until the
        // permission is granted.
        assertEquals(147, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(null, CommonUtils.findFileList(main));

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Replays the system's answer; grant result 0 is PackageManager.PERMISSION_GRANTED.
        main.onRequestPermissionsResult(147, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, new int[]{0});
        idle();
        FileListFragment list = CommonUtils.findFileList(main);
        assertEquals(3, list.adapter.getItemCount());
        assertEquals(View.VISIBLE, list.binding.recyclerView.getVisibility());
    }

    /** Taps a button of the shown music notification (0 previous, 1 play, 2 next, 3 exit). */
    private void tapNotification(int button) throws Exception {
        // Sends the action's PendingIntent. That queues a startService intent, which the looper
        // run and the delivery then pass to the service.
        shadowOf(service).getLastForegroundNotification().actions[button].actionIntent.send();
        idle();
        deliverStartedServices();
    }

    @Test
    public void notificationPlayPausesAndResumesAndExitStopsTheMusic() throws Exception {
        play("Country Road");
        // Lets 2330 ms play first, so the paused position has a known lower bound.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2330));
        tapNotification(1);
        assertFalse(service.isPlaying());
        // Another app ducks the music while it is paused; full volume comes back with the focus.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // Left volume is back to 1 after the focus gain, even though the duck arrived while
        // paused.
        assertEquals(1f, shadowOf(service.getMediaPlayer()).getLeftVolume(), 0f);
        int position = service.getMediaPlayer().getCurrentPosition();
        assertTrue(position >= 2330);
        tapNotification(1);
        assertTrue(service.isPlaying());
        assertEquals("Country Road", service.currentItem().title);
        // Resuming continues from the paused position instead of restarting the track.
        assertEquals(position, service.getMediaPlayer().getCurrentPosition());
        tapNotification(3);
        assertFalse(service.isPlaying());
        // Exit both pauses playback and stops the service, which Robolectric records as a stopped
        // service.
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void completionPlaysTheNextTrackAndStopsAfterTheLast() {
        // Country Road is followed by Rock Anthem in the default order, and Rock Anthem is last,
        // so the second completion stops playback.
        play("Country Road");
        service.onCompletion(service.getMediaPlayer());
        assertEquals("Rock Anthem", service.currentItem().title);
        assertTrue(service.isPlaying());
        service.onCompletion(service.getMediaPlayer());
        assertFalse(service.isPlaying());
    }
}
