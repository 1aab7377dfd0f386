/*
 * Inflates the onboarding layout, gives the pager its adapter and each of the four buttons an
 * OnboardingClickListener numbered 0 to 3, and switches which buttons show as the page changes. A
 * native ad is requested last, once the views exist.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.booster.callbacks.NativeAdLangCallback;
import app.booster.callbacks.NativeLoadedCallback;
import app.booster.callbacks.OnboardingClickListener;
import app.databinding.OnboardingBinding;
import app.onboarding.OnboardingPagerAdapter;
import app.ui.actions.DeferredAction;

import app.util.LocaleContext;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import ads.NativeAdLoader;

/**
 * Onboarding: three product pages (OnboardingPagerAdapter). Next turns the page; on the last page
 * Start opens home and Try the demo opens DemoActivity; Skip opens home from any page. Each exit
 * stores visitedOnboard (OnboardingClickListener).
 */
public final class OnboardingActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;

    public OnboardingBinding binding;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context != null ? LocaleContext.wrap(context) : null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; setContentView then attaches binding.root as the whole screen.
        binding = new OnboardingBinding(getLayoutInflater().inflate(R.layout.onboarding_screen, null, false));
        setContentView(binding.root);
        binding.viewPager.setAdapter(new OnboardingPagerAdapter(this, this));
        // Here 0 to 3 go to skip, start, demo and next; changing a number changes what that button
        // does.
        binding.skipButton.setOnClickListener(new OnboardingClickListener(this, 0));
        binding.startButton.setOnClickListener(new OnboardingClickListener(this, 1));
        binding.demoButton.setOnClickListener(new OnboardingClickListener(this, 2));
        binding.nextButton.setOnClickListener(new OnboardingClickListener(this, 3));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Index 2 is the third and last page, so this has to match the adapter's page
                // count. On pages 0 and 1 only Next shows; on page 2 Next hides and Start and Demo
                // show.
                boolean last = position == 2;
                binding.nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
                binding.startButton.setVisibility(last ? View.VISIBLE : View.GONE);
                binding.demoButton.setVisibility(last ? View.VISIBLE : View.GONE);
            }
        });
        // Comes last so adContainer is already part of the view tree; the DeferredAction of kind
        // 12 gets this activity.
        NativeAdLoader.loadNativeAd(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", binding.adContainer, 2131558533,
                NativeAdLangCallback.onboardAction, new DeferredAction(12, this), NativeLoadedCallback.onboardAction,
                "show_onboard_native_ad", false);
    }

    /**
     * Null until onCreate has run.
     */
    public OnboardingBinding getBinding() {
        return binding;
    }
}
