/*
 * Robolectric checks of app.util.AppUtils and VolumeUiHelper against a plain Application: locale
 * switching, notification-listener detection, remote-config defaults, seeded random ranges, Glide
 * module parsing and the feedback mail intent. Each test sets up the device state it needs through
 * shadows or secure settings, then reads the effect back.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules in app.util.AppUtils that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilsTest {
    /**
     * A fresh activity per test, because JUnit builds a new test instance for every method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void setAppLocaleSwitchesTheActivityLanguage() {
        AppUtils.setAppLocale(activity, "fr");
        // The first locale of the activity's configuration is checked, so setAppLocale has to
        // update this activity's resources, not only the app default.
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void notificationAccessCountsOnlyThisAppsListener() {
        // Flattened component name, in package slash class form, as the secure setting lists
        // enabled listeners.
        String own = activity.getPackageName() + "/" + activity.getPackageName() + ".services.MusicNotificationListenerService";
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners", "com.other/com.other.Listener");
        assertFalse(AppUtils.isNotificationListenerEnabled(activity));
        // The setting is a colon-separated list, so a match anywhere in it counts; another app's
        // listener alone does not.
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners", "com.other/com.other.Listener:" + own);
        assertTrue(AppUtils.isNotificationListenerEnabled(activity));
    }

    @Test
    public void appStartPutsTheInAppRemoteDefaultsInForce() {
        // Defaults are read straight after initAnalytics, with no fetch, so these are the in-app
        // values.
        AppUtils.initAnalytics();
        com.google.firebase.remoteconfig.FirebaseRemoteConfig config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        assertTrue(config.getBoolean("show_onboard_screen"));
        assertFalse(config.getBoolean("enable_music_feature"));
        assertFalse(config.getBoolean("show_app_open"));
        // The volume page takes its click count modulo this value, so it must not be 0.
        assertEquals(5L, config.getLong("show_rate_dialog_after_clicks"));
        // The buttons interstitial count has a default threshold of 2.
        assertEquals(2L, config.getLong("show_buttons_inter_after_count"));
    }

    /** A Glide module as a manifest or annotation would name it. */
    public static final class NamedGlideModule implements com.bumptech.glide.module.GlideModule {
        @Override
        public void applyOptions(android.content.Context context, com.bumptech.glide.GlideBuilder builder) {
        }

        @Override
        public void registerComponents(android.content.Context context, com.bumptech.glide.Glide glide, com.bumptech.glide.Registry registry) {
        }
    }

    @Test
    public void volumeHelperDrawsFromTheGivenRandomAndBuildsNamedGlideModules() {
        // IntRange's end is inclusive and nextInt's upper bound is exclusive, so 1..1000000
        // matches nextInt(1, 1000001). Two generators seeded with 7 give the same draw, which
        // shows the helper uses the Random it is given.
        kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 1000000);
        assertEquals(kotlin.random.RandomKt.Random(7).nextInt(1, 1000001),
                app.util.VolumeUiHelper.Companion.nextIntInRange(kotlin.random.RandomKt.Random(7), range));
        // The module is named by its binary class name, with a dollar sign for the nested class,
        // and the helper returns an instance of it.
        assertTrue(app.util.VolumeUiHelper.Companion.parseGlideModule(NamedGlideModule.class.getName()) instanceof NamedGlideModule);
    }

    @Test
    public void feedbackMailGoesToGmailWithSubjectAndBody() {
        Application app = activity.getApplication();
        // Without a mail app that takes it, nothing is started.
        AppUtils.sendFeedbackEmail(activity, "Feedback", "Great app");
        assertNull(shadowOf(app).getNextStartedActivity());

        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivity");
        // Registering a compose activity for SENDTO with mailto lets the second call resolve and
        // start it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gmail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gmail, filter);

        AppUtils.sendFeedbackEmail(activity, "Feedback", "Great app");
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // The data holds only the mailto scheme; the recipient travels in EXTRA_EMAIL.
        assertEquals("mailto:", sent.getDataString());
        // The intent is pinned to the mail app's package rather than left to a chooser.
        assertEquals("com.google.android.gm", sent.getPackage());
        assertArrayEquals(new String[]{"support@mail.example"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Great app", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
