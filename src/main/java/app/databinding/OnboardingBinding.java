/*
 * Looks every view up once in the constructor from the inflated root and keeps it in a final
 * field. Any id the layout lacks leaves its field null, because findViewById returns null for a
 * missing id. adView holds the ad label view, separate from the adContainer FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;

/** The views of the onboarding screen (layout onboarding_screen). */
public final class OnboardingBinding {
    public final View root;
    public final ViewPager2 viewPager;
    public final FrameLayout adContainer;
    public final View adView;
    public final View skipButton;
    public final View nextButton;
    public final View startButton;
    public final View demoButton;

    public OnboardingBinding(View root) {
        this.root = root;
        this.viewPager = root.findViewById(R.id.onboardingPager);
        this.adContainer = root.findViewById(R.id.onboardingAdContainer);
        this.adView = root.findViewById(R.id.onboardingAdLabel);
        this.skipButton = root.findViewById(R.id.onboardingSkip);
        this.nextButton = root.findViewById(R.id.onboardingNext);
        this.startButton = root.findViewById(R.id.onboardingStart);
        this.demoButton = root.findViewById(R.id.onboardingDemo);
    }
}
