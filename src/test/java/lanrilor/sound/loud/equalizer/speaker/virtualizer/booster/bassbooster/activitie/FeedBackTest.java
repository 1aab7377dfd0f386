/*
 * Robolectric tests that drive FeedBackActivity through its views and then read back the mail
 * intent it starts. Before each test, installMailApp registers a compose activity in Gmail's
 * package with a SENDTO mailto filter, so the test's package manager has a receiver for the mail
 * intent. Each test opens a fresh activity, types into feedbackInput and clicks option rows or the
 * submit button. It then takes the latest started intent from the shadow of the shared application
 * and checks its action, package, extras and body layout, and that the form finishes.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feedback form: the ten-character rule, the tags and the mail it hands to the mail app. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    /**
     * The application Robolectric gives every activity in the test; its shadow records each
     * activity started, which the tests read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installMailApp() {
        // Robolectric's package manager starts with no mail app, so one is added under Gmail's
        // package, the package the form's intent names.
        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gmail);
        // The filter must match the intent the form sends: action SENDTO, the default category
        // that implicit starts need, and the mailto scheme.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gmail, filter);
    }

    private static FeedBackActivity open() {
        // setup() runs the activity through create, start and resume, so the text watchers and
        // click listeners are live before a test touches the views.
        return Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    @Test
    public void submitNeedsTenCharacters() {
        // "too short" has 9 characters and "long enough" has 11, so the enable point lies between
        // them.
        FeedBackActivity activity = open();
        assertFalse(activity.submitButton.isEnabled());
        activity.feedbackInput.setText("too short");
        assertFalse(activity.submitButton.isEnabled());
        assertEquals(View.GONE, activity.feedbackTitle.getVisibility());
        activity.feedbackInput.setText("long enough");
        assertTrue(activity.submitButton.isEnabled());
        assertTrue(activity.submitButton.isActivated());
    }

    @Test
    public void submitMailsTheTextWithTheChosenTags() {
        FeedBackActivity activity = open();
        activity.feedbackInput.setText("The bass is too quiet");
        // Option 2 is clicked twice, so it ends unselected and the body should carry only two
        // tags.
        activity.optionLayout1.performClick();
        activity.optionLayout3.performClick();
        activity.optionLayout2.performClick();
        activity.optionLayout2.performClick();
        activity.submitButton.performClick();

        // getNextStartedActivity returns and removes the most recent started intent, here the one
        // the submit click sent.
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(2131951733), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body layout is the text, three newlines, one "\nTag: " line per chosen tag, then two
        // newlines before the device details. With no tags this gives five newlines in a row, as
        // the done-key test expects.
        assertTrue(body, body.startsWith("The bass is too quiet\n\n\n"
                + "\nTag: " + activity.getString(2131951759) + "\nTag: " + activity.getString(2131951745) + "\n\nDevice Name: "));
        // Only checks that the version line is present, wherever it falls after the device
        // details.
        assertTrue(body, body.contains("App Version: 1.0\n"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keyboardDoneSendsTheFeedback() {
        FeedBackActivity activity = open();
        activity.feedbackInput.setText("Please add more presets");
        // The keyboard's done action goes through the same send path as the button. No tag is
        // chosen, so the text is followed directly by five newlines.
        activity.feedbackInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Please add more presets\n\n\n\n\nDevice Name: "));
        assertTrue(activity.isFinishing());
    }
}
