/*
 * Handles onboarding screen clicks. Actions 0 and 1 mark onboarding as seen and leave for the next
 * screen chosen by Navigation, action 2 marks it seen and opens the demo screen, and any other
 * action moves the pager one page forward. The leaving branches write the visitedOnboard flag
 * before starting the next screen, then finish this activity with the slide animation.
 */
package app.booster.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.OnboardingBinding;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.DemoActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.OnboardingActivity;
import app.util.Navigation;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int action;
    public final OnboardingActivity activity;

    public OnboardingClickListener(OnboardingActivity onboardingActivity, int i) {
        this.action = i;
        this.activity = onboardingActivity;
    }

    @Override
    public final void onClick(View view) {
        OnboardingActivity onboardingActivity = activity;
        switch (action) {
            case 0:
                int i = OnboardingActivity.DEFAULT_STATE;
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the flag is already readable by the next screen without blocking
                // the click.
                Intrinsics.checkNotNullParameter(onboardingActivity, "this$0");
                ((SharedPreferences) AppUtils.createMediaSession(onboardingActivity).r).edit().putBoolean("visitedOnboard", true).apply();
                Navigation.openHomeOrOnboarding(onboardingActivity);
                onboardingActivity.finish();
                // Called after finish so the slide animation replaces the default exit transition.
                onboardingActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                return;
            // Same effect as action 0, for a second control.
            case 1:
                int i2 = OnboardingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(onboardingActivity, "this$0");
                ((SharedPreferences) AppUtils.createMediaSession(onboardingActivity).r).edit().putBoolean("visitedOnboard", true).apply();
                Navigation.openHomeOrOnboarding(onboardingActivity);
                onboardingActivity.finish();
                onboardingActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                return;
            case 2:
                int i3 = OnboardingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(onboardingActivity, "this$0");
                ((SharedPreferences) AppUtils.createMediaSession(onboardingActivity).r).edit().putBoolean("visitedOnboard", true).apply();
                OnboardingActivity onboardingActivity2 = onboardingActivity;
                // Unlike actions 0 and 1, the destination here is fixed to the demo screen instead
                // of Navigation's choice.
                Intent intent = new Intent(onboardingActivity2, DemoActivity.class);
                onboardingActivity2.startActivity(intent);
                onboardingActivity.finish();
                onboardingActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                return;
            default:
                int i4 = OnboardingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(onboardingActivity, "this$0");
                // Advances one page from the current item; this branch neither saves the flag nor
                // leaves the screen.
                OnboardingBinding binding = onboardingActivity.getBinding();
                ((ViewPager2) binding.viewPager).setCurrentItem(((ViewPager2) onboardingActivity.getBinding().viewPager).getCurrentItem() + 1);
                return;
        }
    }
}
