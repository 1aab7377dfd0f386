/*
 * Robolectric tests for the rating bottom sheet. Each test opens the sheet on a resumed activity,
 * taps views by id, then checks toasts, started intents, logs and the saved countForRateDialog.
 * The looper is drained after every step because showing and clicking post work to the main
 * thread.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The rate-us dialog as the volume screen and the settings show it: no star, a low rating, five stars. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private AppCompatActivity host;
    private RatingDialogFragment dialog;

    @Before
    public void showDialog() {
        // The activity is driven to resumed so that the fragment manager will commit the sheet.
        host = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        AppUtils.showRateUsDialog(host);
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by the tag RateUsBottomSheet; if showing used another tag, dialog
        // would be null and every test would fail.
        dialog = (RatingDialogFragment) host.getSupportFragmentManager().findFragmentByTag("RateUsBottomSheet");
    }

    private void tap(int id) {
        View view = dialog.getDialog().findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int countForRateDialog() {
        // Reads the same preferences file the app writes the counter to, defaulting to 0 when
        // unset.
        SharedPreferences prefs = app.util2.AppUtils.createMediaSession(host).prefs;
        return prefs.getInt("countForRateDialog", 0);
    }

    @Test
    public void submitWithoutStarOnlyAsksForOne() {
        tap(R.id.rateSubmit);
        assertEquals(host.getString(R.string.rate_select_star), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
        // With no star chosen nothing was saved, so the counter keeps its default of 0.
        assertEquals(0, countForRateDialog());
    }

    @Test
    public void lowRatingSendsFeedbackMailAndStopsAsking() {
        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivity");
        // A mail activity that accepts ACTION_SENDTO with mailto is registered so the feedback
        // intent can resolve.
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(gmail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(gmail, filter);

        tap(R.id.star2);
        tap(R.id.rateSubmit);

        Intent mail = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Rated 2 Stars", mail.getStringExtra(Intent.EXTRA_TEXT));
        // After submit, both low and high ratings store -1.
        assertEquals(-1, countForRateDialog());
        assertNull(dialog.getDialog());
    }

    @Test
    public void fiveStarsAskForTheStoreReviewAndStopAsking() {
        // Cleared first so that only log lines from this test are matched.
        ShadowLog.clear();
        tap(R.id.star5);
        tap(R.id.rateSubmit);

        assertTrue(ShadowLog.getLogsForTag("ReviewManager").stream()
                .anyMatch(log -> log.msg.contains("review flow completed")));
        // Five stars start no activity, no mail and no store page.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(-1, countForRateDialog());
        assertFalse(dialog.isAdded());
    }
}
