/*
 * Tests the start of the app, from the launcher to home, under Robolectric. launch() builds
 * SplashActivity and advances virtual time past its timer, returning the intent it started. The
 * route it picks is read from the app's shared preferences, where the visitedLang and
 * visitedOnboard flags are kept, and from remote config defaults. The language tests build
 * ChooseLangExt with the extras a caller would send and lay its list out tall enough that every
 * row exists; pick() then clicks a row by language code. The loading test places a fake
 * InterstitialAd on the application object before the screen starts.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import androidx.recyclerview.widget.RecyclerView;
import java.util.concurrent.TimeUnit;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.ChooseLangExt;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager.AdPairForInter;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.DemoActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.LoadingActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.OnboardingActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.SettingsActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The start of the app: splash, language screen, onboarding, demo and loading screen, up to home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Compared by class name as a string.
     */
    static final String HOME = "lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity";
    final Application context = RuntimeEnvironment.getApplication();

    SharedPreferences prefs() {
        // The same preferences the app writes, so tests can both seed and read its flags.
        return app.util2.AppUtils.createMediaSession(context).prefs;
    }

    /** Starts the launcher as Android does and lets its countdown run; the screen it opened. */
    Intent launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        // Null if the splash started nothing in that time.
        return shadowOf(context).getNextStartedActivity();
    }

    static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    ChooseLangExt languageScreen(boolean initial, String lastCode) {
        // isInitial true is the first-run path, which goes on to onboarding; false is the settings
        // path, which returns a result instead.
        Intent intent = new Intent(context, ChooseLangExt.class).putExtra("lastSelectedLangCode", lastCode).putExtra("isInitial", initial);
        ChooseLangExt screen = Robolectric.buildActivity(ChooseLangExt.class, intent).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.languageList);
        // 4000 pixels tall so every language row is laid out as a child view; a row outside the
        // laid-out area could not be found by pick().
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return screen;
    }

    static void pick(ChooseLangExt screen, String code) {
        RecyclerView list = screen.findViewById(R.id.languageList);
        // Walks the laid-out child views, maps each to its adapter position, and skips items that
        // are not ProductRequest.
        for (int i = 0; i < list.getChildCount(); i++) {
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            if (screen.adapter.items.get(position) instanceof models.ProductRequest
                    && ((models.ProductRequest) screen.adapter.items.get(position)).key.equals(code)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when no laid-out row carries that code.
        throw new AssertionError("no row for " + code);
    }

    @Test
    public void firstRunGoesThroughLanguageAndOnboardingToHome() {
        Intent language = launch();
        assertScreen(ChooseLangExt.class, language);
        assertTrue(language.getBooleanExtra("isInitial", false));
        ChooseLangExt languageScreen = Robolectric.buildActivity(ChooseLangExt.class, language).setup().get();
        languageScreen.findViewById(R.id.languageDone).performClick();
        Intent onboarding = shadowOf(context).getNextStartedActivity();
        assertScreen(OnboardingActivity.class, onboarding);
        OnboardingActivity onboardingScreen = Robolectric.buildActivity(OnboardingActivity.class, onboarding).setup().get();
        onboardingScreen.getBinding().nextButton.performClick();
        onboardingScreen.getBinding().nextButton.performClick();
        // Lets the pager settle before its page is read; index 2 is the page with the start
        // button.
        ShadowLooper.idleMainLooper();
        assertEquals(2, onboardingScreen.getBinding().viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, onboardingScreen.getBinding().startButton.getVisibility());
        onboardingScreen.getBinding().startButton.performClick();
        assertEquals(HOME, shadowOf(context).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onboardingScreen.isFinishing());
        // Finishing onboarding stores both flags, so the next launch skips these screens.
        assertTrue(prefs().getBoolean("visitedLang", false) && prefs().getBoolean("visitedOnboard", false));
    }

    @Test
    public void returningUserGoesStraightHome() {
        // commit writes at once, so the splash reads the flags when it starts.
        prefs().edit().putBoolean("visitedLang", true).putBoolean("visitedOnboard", true).commit();
        assertEquals(HOME, launch().getComponent().getClassName());
        // Home is the only screen started.
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void pickedLanguageIsSavedAndApplied() {
        ChooseLangExt screen = languageScreen(true, "en");
        pick(screen, "es");
        screen.findViewById(R.id.languageDone).performClick();
        assertEquals("es", prefs().getString("selectedLangCode", null));
        // The pick is applied to the screen's own resources as well as saved.
        assertEquals("es", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertScreen(OnboardingActivity.class, shadowOf(context).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void languageFromSettingsIsReturnedOnlyWhenChanged() {
        ChooseLangExt same = languageScreen(false, "en");
        same.findViewById(R.id.languageDone).performClick();
        // With no change, the result code stays 0, which is Activity.RESULT_CANCELED.
        assertEquals(0, shadowOf(same).getResultCode());

        ChooseLangExt changed = languageScreen(false, "en");
        pick(changed, "fr");
        changed.findViewById(R.id.languageDone).performClick();
        assertEquals(500, shadowOf(changed).getResultCode());
        assertEquals("fr", shadowOf(changed).getResultIntent().getStringExtra("selectedLangCode"));
        assertTrue(changed.isFinishing());
        // On the settings path the code goes back in the result, and nothing is saved to
        // preferences.
        assertFalse(prefs().contains("selectedLangCode"));
    }

    @Test
    public void pickedLanguageShowsOnTheNextScreens() {
        ChooseLangExt first = languageScreen(true, "en");
        pick(first, "de");
        first.findViewById(R.id.languageDone).performClick();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, shadowOf(context).getNextStartedActivity()).setup().get();
        // The German skip label shows that the saved pick reaches the next screen's resources.
        assertEquals("Überspringen", ((TextView) onboarding.getBinding().skipButton).getText().toString());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settingsLanguageRow).performClick();
        ShadowActivity.IntentForResult row = shadowOf(settings).getNextStartedActivityForResult();
        ChooseLangExt picker = languageScreen(false, row.intent.getStringExtra("lastSelectedLangCode"));
        pick(picker, "fr");
        picker.findViewById(R.id.languageDone).performClick();
        // Hands the picker's result to settings; settings then starts itself again, and the
        // rebuilt screen shows the row in French.
        shadowOf(settings).receiveResult(row.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class, shadowOf(context).getNextStartedActivity()).setup().get();
        assertEquals("Langue", ((TextView) reopened.findViewById(R.id.settingsLanguageRow)).getText().toString());
    }

    @Test
    public void onboardingComesFirstWhenTheLanguageScreenIsNotFirst() {
        // The splash is built before the defaults are set, but its timer fires only when time
        // advances, so routing sees these values.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Map<String, Object> config = new HashMap<>();
        config.put("show_onboard_screen", true);
        config.put("show_lang_screen", true);
        config.put("show_lang_first", false);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        assertScreen(OnboardingActivity.class, shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void demoFromOnboardingPlaysThroughToHomeAndRestoresTheVolume() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        onboarding.getBinding().demoButton.performClick();
        Intent demoIntent = shadowOf(context).getNextStartedActivity();
        assertScreen(DemoActivity.class, demoIntent);
        // Tapping the demo marks onboarding as visited even though it skips the last page.
        assertTrue(prefs().getBoolean("visitedOnboard", false));
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class, demoIntent).setup().get();
        // The volume as the demo reads, mutes and restores it, through its own context.
        AudioManager audio = demo.getSystemService(AudioManager.class);
        // Sets 5 through the same AudioManager the demo uses, so the check after its 10 seconds
        // shows the demo put the volume back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(HOME, shadowOf(context).getNextStartedActivity().getComponent().getClassName());
        assertTrue(demo.isFinishing());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void loadingScreenShowsTheHeldSplashAdOnceAndFinishes() {
        List<Activity> shownOn = new ArrayList<>();
        ((AppBooster) context).splashInterAd = new AdPairForInter(new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
                shownOn.add(activity);
            }
        });
        Intent intent = new Intent(context, LoadingActivity.class).putExtra("interAdType", "splashInterAd");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        // Not finished right after setup; the ad is shown only after time passes.
        assertFalse(loading.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(loading.isFinishing());
        assertEquals(List.of(loading), shownOn);
        // After one second the ad has been shown once, on the loading screen, the screen is
        // finishing, and the held ad is cleared so it cannot be shown again.
        assertNull(((AppBooster) context).splashInterAd);
    }
}
