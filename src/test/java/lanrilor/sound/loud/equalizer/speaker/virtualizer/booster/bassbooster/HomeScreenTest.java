/*
 * Builds the home screen with its music service bound and checks its tabs and menu, the volume
 * page's slider and buttons, the boost buttons and knob, the loudness warning, the booster
 * notification, the share prompt and the volume-changed screen. The boost level is stored as
 * 0..100 and drives the shared BoosterEffect.loudnessEnhancer at 100 mB per step, so 25 gives 2500
 * mB and 100 gives 10000 mB. The booster's foreground service isn't started by the framework here.
 * Instead, deliver hands it each request the app queued, and tap clicks the views of its last
 * notification, so every notification round trip goes through onStartCommand.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaRouter;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import app.databinding.ButtonGroupBinding;
import app.databinding.VolumeRowBinding;
import app.fragment.MediaRouteVolumeCallback;
import app.fragment.VolumeFragment;

import app.util.BoosterEffect;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.SettingsActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.VolumeChangedActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.ForegroundService;

import java.util.List;

import org.junit.Before;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService;
import storage.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The home screen and its volume booster page, as MainActivity puts them together. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = AppPreferences.createMediaSession(app).prefs;
        prefs.edit().putString("playerChoice", "default").apply();
        // The home screen binds the music service; Robolectric hands over its binder when told to.
        MusicService music = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, MusicService.class),
                music.onBind(new Intent(app, MusicService.class)));
    }

    private MainActivity openHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the work the screen posted while starting before a test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static VolumeFragment volumePage(MainActivity home) {
        // Position 0 of the pager's fragment list is the volume page.
        return (VolumeFragment) home.adapter.fragments.get(0);
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the click runs whatever the click posted before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsThreeTabsAndTheMenuOpensSettings() {
        MainActivity home = openHome();
        assertEquals(3, home.getBinding().tabs.getTabCount());
        assertEquals(3, home.adapter.getItemCount());
        assertTrue(home.getBinding().toolbar.getMenu().performIdentifierAction(R.id.settings, 0));
        Intent next = shadowOf(app).getNextStartedActivity();
        // Other started screens are skipped until the settings intent; if none is found, the loop
        // ends on null and the assertion below fails.
        while (next != null && !SettingsActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
    }

    @Test
    public void sliderAndVolumeButtonsSetTheMediaVolume() {
        MainActivity home = openHome();
        VolumeFragment page = volumePage(home);
        AudioManager audio = (AudioManager) home.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        SeekBar slider = ((VolumeRowBinding) page.getBinding().volumeSeekBarLayout).volumeSeekBar;
        // The slider's range is the music stream's own maximum, so one slider step is one volume
        // step.
        assertEquals(max, slider.getMax());
        slider.setProgress(4);
        // Moving the slider in code already sets the stream volume.
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        ButtonGroupBinding buttons = (ButtonGroupBinding) page.getBinding().volumeButtons;
        click(buttons.button100);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(buttons.button100.isChecked());
        click(buttons.button60);
        // The 60 % button gives 60 % of the maximum rounded, within one step; a maximum of 15
        // would give 9.
        assertEquals(Math.round(max * 0.6f), audio.getStreamVolume(AudioManager.STREAM_MUSIC), 1);
        click(buttons.button0);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(buttons.button0.isChecked());

        // The page's view made again keeps one route volume callback, not one per view.
        home.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        // A count above 1 would mean each new view added one more callback to MediaRouter.
        assertEquals(1, routeCallbacksOf(page));
    }

    /** The route callbacks MediaRouter holds for the page. */
    private static long routeCallbacksOf(VolumeFragment page) {
        // MediaRouter keeps its callbacks in the mCallbacks list of its static sStatic object,
        // each entry wrapping one callback; these hidden names must exist in the framework
        // Robolectric runs.
        List<?> callbacks = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(MediaRouter.class, "sStatic"), "mCallbacks");
        // Only callbacks of the page's own type that point at this page are counted, so other
        // listeners don't change the result.
        return callbacks.stream().map(info -> ReflectionHelpers.getField(info, "cb"))
                .filter(cb -> cb instanceof MediaRouteVolumeCallback && ((MediaRouteVolumeCallback) cb).fragment == page).count();
    }

    @Test
    public void boostButtonsAndKnobSetTheEnhancerGain() {
        VolumeFragment page = volumePage(openHome());
        ButtonGroupBinding boost = (ButtonGroupBinding) page.getBinding().boostButtons;
        click(boost.button250);
        // The 250 % button sets level 50, which the enhancer gets as 50 × 100 = 5000 mB.
        assertEquals(5000f, BoosterEffect.loudnessEnhancer.getTargetGain(), 0.5f);
        assertEquals(50, AppPreferences.createMediaSession(app).getVolume());
        // Turning the knob a quarter round, from the top to the right side.
        View knob = page.getBinding().getVolumeCircle();
        float cx = knob.getWidth() / 2f;
        float cy = knob.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // A press at the top centre, dragged to the middle of the right edge, turns the knob 90 of
        // 360 degrees, a quarter of its 0..100 range: 25, and so 2500 mB.
        knob.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, cx, 1f, 0));
        knob.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, knob.getWidth() - 1f, cy, 0));
        knob.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, knob.getWidth() - 1f, cy, 0));
        assertEquals(25, AppPreferences.createMediaSession(app).getVolume());
        assertEquals(2500f, BoosterEffect.loudnessEnhancer.getTargetGain(), 0.5f);
    }

    @Test
    public void topBoostWaitsForTheLoudnessWarning() {
        VolumeFragment page = volumePage(openHome());
        ButtonGroupBinding boost = (ButtonGroupBinding) page.getBinding().boostButtons;
        click(boost.button250);
        // Before the warning is accepted, the 500 % button opens the dialog instead of applying
        // its boost, so the gain stays at the 250 % level.
        click(boost.button500);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertNotNull(warning);
        assertEquals(5000f, BoosterEffect.loudnessEnhancer.getTargetGain(), 0.5f);
        // "Boost anyway" applies the top boost at once, as the 500 % button does once accepted.
        ((AlertDialog) warning).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting sets loudWarn, and level 100 reaches the enhancer, the stored level, the knob
        // and the buttons alike.
        assertTrue(prefs.getBoolean("loudWarn", false));
        assertEquals(10000f, BoosterEffect.loudnessEnhancer.getTargetGain(), 0.5f);
        assertEquals(100, AppPreferences.createMediaSession(app).getVolume());
        assertEquals(100f, page.getBinding().getVolumeCircle().getValue(), 0.5f);
        assertTrue(boost.button500.isChecked());
        assertFalse(boost.button250.isChecked());
    }

    /** Runs the booster service on each request the app or a notification button sent it. */
    private static void deliver(ForegroundService service) {
        Intent intent;
        // Drains every queued service start, dropping requests meant for other services, and
        // passes 1 as the start id each time.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (ForegroundService.class.getName().equals(intent.getComponent().getClassName())) {
                service.onStartCommand(intent, 0, 1);
            }
        }
        // Runs what the service posted back to the main thread, such as knob updates on the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button of the shown booster notification, as the user does. */
    private static void tap(ForegroundService service, int button) {
        android.app.Notification shown = shadowOf(service).getLastForegroundNotification();
        // Applying the notification's RemoteViews gives ordinary views that can be clicked;
        // whatever the click starts is then handed to the service by deliver.
        View views = shown.contentView.apply(RuntimeEnvironment.getApplication(), null);
        views.findViewById(button).performClick();
        deliver(service);
    }

    @Test
    public void notificationActionsChangeTheBooster() {
        MainActivity home = openHome();
        VolumeFragment page = volumePage(home);
        // The booster's notification service counts as running.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new android.content.ComponentName(app, ForegroundService.class);
        // Code that asks ActivityManager for running services now finds the booster service among
        // them.
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setServices(java.util.Collections.singletonList(running));
        ForegroundService service = Robolectric.buildService(ForegroundService.class).create().get();
        // The knob at 40 queues a request for the booster service; once delivered, it leaves
        // exactly one notification.
        page.getBinding().getVolumeCircle().setValue(40f);
        deliver(service);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        // The three buttons are found by resource id and judged only by their effect: the first
        // sets 50, the second brings it back to 40 and the third sets 0, each matched in the
        // enhancer at 100 mB per step.
        tap(service, 2131362161);
        assertEquals(50, AppPreferences.createMediaSession(app).getVolume());
        assertEquals(5000f, BoosterEffect.loudnessEnhancer.getTargetGain(), 0.5f);
        tap(service, 2131362033);
        assertEquals(40, AppPreferences.createMediaSession(app).getVolume());
        assertEquals(4000f, BoosterEffect.loudnessEnhancer.getTargetGain(), 0.5f);
        assertEquals(40f, page.getBinding().getVolumeCircle().getValue(), 0.5f);
        tap(service, 2131362361);
        assertEquals(0, AppPreferences.createMediaSession(app).getVolume());
        assertEquals(0f, BoosterEffect.loudnessEnhancer.getTargetGain(), 0.5f);
        assertEquals(0f, page.getBinding().getVolumeCircle().getValue(), 0.5f);
        // The knob's reset to 0 doesn't start the booster again: its notification stays gone.
        assertEquals(0, shadowOf(notifications).size());
        // The knob turned by hand to 9 shows the notification; turned on to 0 it stops the booster.
        page.getBinding().getVolumeCircle().setValue(9f);
        deliver(service);
        assertEquals(1, shadowOf(notifications).size());
        page.getBinding().getVolumeCircle().setValue(0f);
        deliver(service);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void sharePromptComesOnTheThirdCount() {
        // Starting from 2, the first opening raises the count to 3 without the share dialog, and
        // the second opening shows it.
        prefs.edit().putInt("countForShareDialog", 2).apply();
        openHome();
        assertEquals(3, prefs.getInt("countForShareDialog", 0));
        Dialog none = ShadowDialog.getLatestDialog();
        // Some other dialog may be the latest one, so the check is only that the latest dialog has
        // no share button.
        assertTrue(none == null || none.findViewById(R.id.btnShare) == null);
        openHome();
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(share.findViewById(R.id.btnShare));
        click(share.findViewById(R.id.btnShare));
        // The share button closes the dialog and starts a chooser, which the loop below finds
        // among the started activities.
        assertFalse(share.isShowing());
        Intent chooser = shadowOf(app).getNextStartedActivity();
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(chooser);
    }

    @Test
    public void volumeChangedScreenShowsTheLevelAndCloses() {
        // Level 250 gets an icon; the second screen, opened with level 7, gets none.
        Intent intent = new Intent(app, VolumeChangedActivity.class).putExtra("volumeLevel", 250);
        VolumeChangedActivity screen = Robolectric.buildActivity(VolumeChangedActivity.class, intent).setup().get();
        assertNotNull(((android.widget.ImageView) screen.binding.volumeIcon).getDrawable());
        ((View) screen.binding.closeButton).performClick();
        assertTrue(screen.isFinishing());
        VolumeChangedActivity other = Robolectric.buildActivity(VolumeChangedActivity.class,
                new Intent(app, VolumeChangedActivity.class).putExtra("volumeLevel", 7)).setup().get();
        assertNull(((android.widget.ImageView) other.binding.volumeIcon).getDrawable());
    }
}
