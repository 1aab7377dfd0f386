/*
 * Robolectric tests for SettingsActivity. Each test clicks a row by its view id and idles the main
 * looper so posted work runs. It then checks the stored preferences, the intents started for
 * activities and services, and the dialogs and fragments that appear. Preferences are read through
 * AppUtils.createMediaSession(app).prefs, the store the screen writes to. The notification tests
 * answer the POST_NOTIFICATIONS request by hand through answerPermission and end by expecting the
 * start-foreground service intent.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.util2.AppUtils;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;

/** The settings rows (SettingsClickListener 0-9) and their results (SettingsResultHandler). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The runtime permission the notification row asks for; answerPermission checks that it is the
     * first one requested.
     */
    private static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    private final Application app = RuntimeEnvironment.getApplication();

    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Idling the main looper after the click lets work the click posts run before a test asserts:
     * dialogs, fragment commits and started intents.
     */
    private static void click(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private SharedPreferences prefs() {
        // Returns the prefs field of the object createMediaSession gives, so the test reads the
        // same values the settings screen stored.
        return AppUtils.createMediaSession(app).prefs;
    }

    @Test
    public void switchRowsFlipTheirSwitchAndStoreIt() {
        SettingsActivity activity = open();
        click(activity, R.id.settingsVibrateRow);
        click(activity, R.id.settingsSpectrumRow);
        // The vibrate row's click is expected to store the "visitedAppBefore" key, not a key named
        // after vibration.
        assertTrue(activity.getBinding().vibrateSwitch.isChecked());
        assertTrue(prefs().getBoolean("visitedAppBefore", false));
        assertTrue(prefs().getBoolean("isSpectrumEnabled", false));
        click(activity, R.id.settingsSpectrumRow);
        // The default here is true, the opposite of the expected value, so a key that was never
        // written fails the check instead of passing.
        assertFalse(prefs().getBoolean("isSpectrumEnabled", true));
        // A new screen starts from the stored values.
        SettingsActivity again = open();
        assertTrue(again.getBinding().vibrateSwitch.isChecked());
        assertFalse(again.getBinding().spectrumSwitch.isChecked());
    }

    @Test
    public void rowsOpenTheirScreens() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the app creates its app-open ad manager
        SettingsActivity activity = open();
        click(activity, R.id.settingsFeedbackRow);
        // The feedback row starts FeedBackActivity by its class name.
        assertEquals(FeedBackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        click(activity, R.id.settingsPrivacyRow);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://policy.example/privacy-policy.html", page.getDataString());
        // The cast holds because Robolectric builds the application class named in the manifest.
        // Opening the policy page must also set the ad controller's isDisabled flag.
        assertTrue(((AppBooster) app).adController.isDisabled);

        click(activity, R.id.settingsRateRow);
        // The rate row shows a bottom sheet fragment; it can be found by its tag only because
        // click idled the looper and the commit ran.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("RateUsBottomSheet"));

        click(activity, R.id.settingsBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void musicAppRowSavesTheChosenPlayer() {
        SettingsActivity activity = open();
        click(activity, R.id.settingsMusicAppRow);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // A RecyclerView in a dialog has no children under Robolectric until it is measured and
        // laid out. A 1000-pixel box is forced so that child 0, the first player in the list,
        // exists and can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        // The first entry in the list is expected to be this app's own package, which becomes the
        // stored owner package.
        assertEquals(app.getPackageName(), AppUtils.createMediaSession(app).getOwnerPackage());
        assertNotNull(activity.getBinding().musicAppIcon.getDrawable());
    }

    @Test
    public void shareRowSharesTheStoreLink() {
        SettingsActivity activity = open();
        click(activity, R.id.settingsShareRow);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the app's string, a newline, then the Play Store details link with
        // this package's id appended.
        assertEquals(activity.getString(R.string.enjoy_using_the_app) + "\nhttps://play.google.com/store/apps/details?id=" + app.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.share_via), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void languageRowOpensThePickerAndAppliesItsChoice() {
        prefs().edit().putBoolean("visitedOnboard", true).commit(); // a user who has been through the onboarding
        SettingsActivity activity = open();
        click(activity, R.id.settingsLanguageRow);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChooseLangExt.class.getName(), picker.intent.getComponent().getClassName());
        // The current code is "en" because no language was stored and Robolectric's default locale
        // is English. isInitial is false because the onboarding flag was set first.
        assertEquals("en", picker.intent.getStringExtra("lastSelectedLangCode"));
        assertFalse(picker.intent.getBooleanExtra("isInitial", true));

        // The picker's answer arrives with result code 500 and "fr"; the result handler stores
        // that code as the app's language.
        shadowOf(activity).receiveResult(picker.intent, 500, new Intent().putExtra("selectedLangCode", "fr"));
        assertEquals("fr", AppUtils.createMediaSession(app).getLanguageCode());
        // Home is opened anew, then the settings again on top of it (latest first).
        Intent reopened = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), reopened.getComponent().getClassName());
        // Masking with the flag checks only CLEAR_TOP, so other flags on the intent do not affect
        // the assertion.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, reopened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A screen created after the change carries the stored language in its configuration, so
        // the code is applied when each activity is created.
        assertEquals("fr", open().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * Robolectric shows no system permission dialog, so the test records the request and answers
     * it by hand.
     */
    private static void answerPermission(SettingsActivity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(NOTIFICATIONS, request.requestedPermissions[0]);
        if (granted) {
            // The permission is granted in the shadow application before the callback runs, so
            // code that checks the permission again inside the callback already sees it as
            // granted.
            shadowOf(activity.getApplication()).grantPermissions(NOTIFICATIONS);
        }
        // The request code is copied from the recorded request, so the activity's own code routes
        // the answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
    }

    private void assertNotificationStarted() {
        // The notification flow ends in a started service with this action; the test only checks
        // the action, not the service class.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals("com.example.newvb1.lanrilor.action.startforeground", service.getAction());
    }

    @Test
    public void notificationRowStartsTheBoosterNotificationOnceAllowed() {
        SettingsActivity activity = open();
        click(activity, R.id.settingsNotificationRow);
        answerPermission(activity, true);
        assertNotificationStarted();
    }

    @Test
    public void refusedNotificationsAskAgainWhileTheSystemAllows() {
        // With the rationale flag set, a refusal counts as one the system will still let the app
        // ask about again. The dialog's button is then expected to request the permission once
        // more.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFICATIONS, true);
        SettingsActivity activity = open();
        click(activity, R.id.settingsNotificationRow);
        answerPermission(activity, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking this button must close the dialog and send a second permission request, which
        // answerPermission then grants.
        dialog.findViewById(2131362318).performClick();
        assertFalse(dialog.isShowing());
        answerPermission(activity, true);
        assertNotificationStarted();
    }

    @Test
    public void blockedNotificationsLeadToTheAppSettings() {
        // The rationale flag is left false, so a refusal counts as a permanent block and the
        // dialog is expected to send the user to the app's system settings.
        SettingsActivity activity = open();
        click(activity, R.id.settingsNotificationRow);
        answerPermission(activity, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(2131951744), ((TextView) dialog.findViewById(2131362043)).getText().toString());
        dialog.findViewById(2131362318).performClick();
        ShadowActivity.IntentForResult appSettings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", appSettings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), appSettings.intent.getDataString());
        // The app details screen is started for a result with request code 75, the code whose
        // result later triggers a new permission check.
        assertEquals(75, appSettings.requestCode);
        assertFalse(dialog.isShowing());

        shadowOf(app).grantPermissions(NOTIFICATIONS);
        // Result code 0 and null data are delivered. The service still starts, so the handler goes
        // by the permission state granted just before, not by the result.
        shadowOf(activity).receiveResult(appSettings.intent, 0, null);
        assertNotificationStarted();
    }
}
