/*
 * Exercises the ad flows when no ad ever fills, measuring them through the lines the ad code logs.
 * Each test first resets the process-wide lifecycle owner, so foreground changes are counted from
 * a fresh start. App-open requests are counted by their failure log lines, while screens are moved
 * through pause, stop, restart and resume with the main looper advanced by fixed times. Other
 * tests check that the splash screen moves on when its interstitial fails and that the language
 * screen works with its ad slot empty.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import app.appopen.AppOpenManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.ChooseLangExt;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.FeedBackActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.SplashActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The ad jobs on the ads stand-in, where no ad ever loads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    AppBooster app;

    @Before
    public void startProcess() throws Exception {
        // Each test is a new app process, as on Android, but Robolectric keeps the process-wide
        // lifecycle owner between tests: its counts and observers start anew here.
        Object owner = ProcessLifecycleOwner.get();
        // Counters go to 0, both sent flags to true and the registry to a new one, which is how a
        // fresh owner starts; without this, counts and observers left by the previous test would
        // change when start and stop are reported.
        for (String name : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent", "mRegistry"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, name.endsWith("Counter") ? (Object) 0 : name.endsWith("Sent") ? (Object) true
                    : new LifecycleRegistry((ProcessLifecycleOwner) owner));
        }
        // Android creates the manifest's providers when the process starts; Robolectric leaves
        // that to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.lifecycle-process");
        app = (AppBooster) RuntimeEnvironment.getApplication();
    }

    /** App-open loads asked for so far (each one answered "no fill"). */
    static long appOpenLoads() {
        // Every request ends in a no-fill failure, so the number of failure lines equals the
        // number of requests made.
        return ShadowLog.getLogsForTag("Compass--AppOpenManager").stream()
                .filter(item -> item.msg.startsWith("onAdLoadedFailed")).count();
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void appOpenAdIsAskedForOnReturnToTheForegroundUnlessTheAppLeftForMail() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("show_app_open", true));
        // Long enough for the application to create its app-open manager and make the first
        // request, which is counted as 1 below.
        idle(3000);
        AppOpenManager manager = app.adController;
        assertNotNull(manager);
        assertEquals(1, appOpenLoads());

        // The home screen binds the music service; Robolectric hands over its binder when told to.
        MusicService music = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                music.onBind(new Intent(app, MusicService.class)));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle(200);
        // Showing the home screen brings the app to the foreground, which asks for a second ad.
        assertEquals(2, appOpenLoads());
        toBackgroundAndBack(home);
        assertEquals(3, appOpenLoads());

        // Feedback is sent through the mail app; coming back from it shows no ad, the next return does.
        home.pause().stop();
        // The home screen is stopped before the feedback screen opens, as when a new screen covers
        // it.
        ActivityController<FeedBackActivity> feedback = Robolectric.buildActivity(FeedBackActivity.class).setup();
        feedback.get().feedbackInput.setText("The bass is too quiet");
        feedback.get().submitButton.performClick();
        feedback.pause().stop().destroy();
        // Gives the lifecycle owner time to report the app stopped before the home screen returns.
        idle(1000);
        home.restart().resume();
        idle(200);
        // Still 3: the return from the feedback screen asked for no ad, yet the manager is not
        // left disabled, so the next return makes it 4.
        assertEquals(3, appOpenLoads());
        assertFalse(manager.isDisabled);
        toBackgroundAndBack(home);
        assertEquals(4, appOpenLoads());
    }

    /**
     * The 1000 ms idle is longer than the delay ProcessLifecycleOwner waits before it reports the
     * app stopped, so the return counts as a new foreground; the 200 ms idle runs what the resume
     * posts.
     */
    static void toBackgroundAndBack(ActivityController<?> screen) {
        screen.pause().stop();
        idle(1000);
        screen.restart().resume();
        idle(200);
    }

    @Test
    public void appOpenAdIsNotAskedForOverTheSplashScreen() {
        // show_app_open is not yet set, so letting start-up work run here makes no request.
        idle(3000);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Switching app-open ads on while the splash screen is in front still asks for none.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("show_app_open", true));
        idle(200);
        assertEquals(0, appOpenLoads());
    }

    @Test
    public void appOpenAdIsNotAskedForWhenSwitchedOff() {
        // show_app_open is never set in this test, so no request is made even with an ordinary
        // screen in front.
        idle(3000);
        Robolectric.buildActivity(FeedBackActivity.class).setup();
        idle(200);
        assertEquals(0, appOpenLoads());
    }

    @Test
    public void splashGoesOnAtOnceWhenNoInterstitialLoads() {
        // Marks the active network as validated, so the splash screen sees the device as online
        // and asks for its interstitial.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The interstitial is asked for after about 3 s of the 12 s wait; "no fill" moves on.
        idle(4500);
        assertTrue(ShadowLog.getLogsForTag("VolumeBoosterAds===>>>").stream()
                .anyMatch(item -> item.msg.equals("Booster-Splash-Inter->onFailed")));
        // A started activity and a finishing splash screen show that it moved on after the failure
        // instead of waiting out the full 12 s.
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void languageScreenWorksWithItsNativeAdSlotEmpty() {
        Intent intent = new Intent(app, ChooseLangExt.class)
                .putExtra("lastSelectedLangCode", "en").putExtra("isInitial", true);
        ChooseLangExt screen = Robolectric.buildActivity(ChooseLangExt.class, intent).setup().get();
        idle(100);

        FrameLayout slot = screen.findViewById(R.id.adLoadingContainer);
        assertEquals(0, slot.getChildCount());
        assertEquals(View.GONE, slot.getVisibility());
        screen.findViewById(R.id.languageDone).performClick();
        idle(100);
        // With the slot empty and hidden, the done button still leads on to another screen.
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }
}
