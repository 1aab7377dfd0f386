/*
 * Shows the splash screen and decides which screen opens next. onCreate applies a stored language,
 * inflates the layout, checks that its required views exist, builds the binding and loads an image
 * into the splash view through Glide. The countdown is started on each resume and cancelled on
 * pause, stop and destroy, so it runs only while the activity is in front. navigateNext reads
 * three remote-config flags and the visitedOnboard and visitedLang preferences to choose between
 * the language chooser, onboarding and Navigation.openHomeOrOnboarding. It does nothing unless the
 * activity is resumed and not finishing.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie;

import app.util.AppUtils;

import app.view.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.BillingManager;
import app.booster.callbacks.AdLoadCountdown;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import app.util.Analytics;
import app.util.Navigation;
import app.util.LocaleContext;

import androidx.appcompat.app.AppCompatActivity;

import app.core.SplashBinding;

import app.config.RemoteConfigHolder;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate once every required view is found; each read checks it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public SplashBinding binding;
    public boolean isVisible;
    /**
     * True only between onResume and the next onPause or onStop; navigateNext does nothing while
     * it is false.
     */
    public boolean isResumed;
    public boolean navigated;
    public boolean isAppOpenAdLoaded;
    public boolean isAppOpenAdCalled;
    /**
     * Built with this activity as its argument; started in onResume and cancelled in onPause,
     * onStop and onDestroy.
     */
    public final AdLoadCountdown countdown = new AdLoadCountdown(this);

    @Override
    public final void attachBaseContext(Context context) {
        // A null context is passed through unchanged. Any other context is handed on only after
        // going through LocaleContext.wrap.
        super.attachBaseContext(context != null ? LocaleContext.wrap(context) : null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated; when no language code is stored, setAppLocale is
        // skipped and the context from attachBaseContext is used as is.
        String languageCode = app.util2.AppUtils.createMediaSession(this).getLanguageCode();
        if (languageCode != null) {
            AppUtils.setAppLocale(this, languageCode);
        }
        View viewInflate = getLayoutInflater().inflate(2131558437, null, false);
        // missingId always holds the ID of the view being looked up; it moves forward after each
        // successful lookup, so if a lookup returns null the exception below names that view.
        int missingId = 2131362179;
        ImageView imageView = (ImageView) ViewFinder.find(viewInflate, 2131362179);
        if (imageView != null) {
            missingId = 2131362455;
            // The animation and text views are only checked for presence here; the binding keeps
            // the root and the image view.
            if (((LottieAnimationView) ViewFinder.find(viewInflate, 2131362455)) != null) {
                missingId = 2131362497;
                if (((TextView) ViewFinder.find(viewInflate, 2131362497)) != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                    this.binding = new SplashBinding(constraintLayout, imageView);
                    setContentView(constraintLayout);
                    Analytics.logEvent(this, "splash_launched");
                    // The BillingManager instance is created with this activity and not stored in
                    // this method.
                    new BillingManager(this);
                    getWindow().setStatusBarColor(getColor(2131099684));
                    AppUtils.initAnalytics();
                    // A failure while loading the splash image is caught and wrapped by
                    // ResultKt.createFailure, and the result is dropped, so onCreate still returns
                    // normally.
                    try {
                        RequestManager requestManager = Glide.with(this);
                        Integer resourceId = 2131231169;
                        RequestBuilder requestBuilder = requestManager.asDrawable();
                        RequestBuilder loadedBuilder = requestBuilder.load(resourceId);
                        SplashBinding splashBinding = this.binding;
                        // binding was assigned a few lines above, so in this flow the throw branch
                        // is not reached.
                        if (splashBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        loadedBuilder.into((ImageView) splashBinding.splashGif);
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                    return;
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns missingId into a
        // readable name for the message.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.countdown.cancel();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cleared so that a later navigateNext call is ignored while the activity is not in front.
        this.isResumed = false;
        this.countdown.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isResumed = true;
        this.countdown.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.isResumed = false;
        this.countdown.cancel();
    }

    public final void navigateNext() {
        // Any call made while paused, stopped or already finishing is ignored.
        if (this.isResumed && !isFinishing()) {
            boolean showOnboard = RemoteConfigHolder.getInstance().getBoolean("show_onboard_screen");
            boolean showLang = RemoteConfigHolder.getInstance().getBoolean("show_lang_screen");
            boolean showLangFirst = RemoteConfigHolder.getInstance().getBoolean("show_lang_first");
            // Returning user, who has seen onboarding or the language screen. Onboarding opens
            // only if it is enabled and was never visited. Otherwise the language screen opens
            // only if it is enabled and was never visited. Otherwise
            // Navigation.openHomeOrOnboarding runs.
            if (((SharedPreferences) app.util2.AppUtils.createMediaSession(this).preferences).getBoolean("visitedOnboard", false) || ((SharedPreferences) app.util2.AppUtils.createMediaSession(this).preferences).getBoolean("visitedLang", false)) {
                if (((SharedPreferences) app.util2.AppUtils.createMediaSession(this).preferences).getBoolean("visitedOnboard", false) || !showOnboard) {
                    if (!((SharedPreferences) app.util2.AppUtils.createMediaSession(this).preferences).getBoolean("visitedLang", false) && showLang) {
                        Intent intent = new Intent(this, (Class<?>) ChooseLangExt.class);
                        // Both language-screen intents pass "en" as the last selected code and set
                        // isInitial to true.
                        intent.putExtra("lastSelectedLangCode", "en");
                        intent.putExtra("isInitial", true);
                        startActivity(intent);
                    } else {
                        Navigation.openHomeOrOnboarding(this);
                    }
                } else {
                    startActivity(new Intent(this, (Class<?>) OnboardingActivity.class));
                    finish();
                }
            } else if (showLangFirst && showLang) {
                Intent intent2 = new Intent(this, (Class<?>) ChooseLangExt.class);
                intent2.putExtra("lastSelectedLangCode", "en");
                intent2.putExtra("isInitial", true);
                startActivity(intent2);
            } else if (showOnboard) {
                startActivity(new Intent(this, (Class<?>) OnboardingActivity.class));
                finish();
            } else {
                Navigation.openHomeOrOnboarding(this);
            }
            // Every branch ends by finishing the splash activity.
            finish();
        }
    }
}
