/*
 * Provides the three onboarding pages. Each is a new ProductInfoFragment built on request, with a
 * title string, a description string and a drawable resource id passed in its arguments Bundle.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import android.content.Context;
import android.os.Bundle;

import app.productinfo.ProductInfoFragment;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.OnboardingActivity;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public final OnboardingActivity activity;

    /**
     * host gives FragmentStateAdapter its fragment manager and lifecycle; activity is used only to
     * look up strings, and the same OnboardingActivity may be passed for both.
     */
    public OnboardingPagerAdapter(OnboardingActivity host, OnboardingActivity activity) {
        super(host);
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // The count is fixed at 3, matching the three branches in createFragment.
        return 3;
    }

    @Override
    public final Fragment createFragment(int position) {
        Context context = this.activity;
        // Positions 0 and 1 each get their own page; every other position, including 2 and any
        // out-of-range value, falls through to the third page.
        if (position == 0) {
            // Strings are resolved when the page is created, so they follow the activity's
            // resources at that moment.
            String title = context.getString(R.string.easy_boost_and_perfect_volume);
            String description = context.getString(R.string.easily_boost_volume_of_your_favorite_music);
            ProductInfoFragment firstPage = new ProductInfoFragment();
            Bundle bundle = new Bundle();
            // Keys param1, param2 and param3 carry the title, description and drawable id on every
            // page, so code reading these arguments has to use the same keys.
            bundle.putString("param1", title);
            bundle.putString("param2", description);
            bundle.putInt("param3", R.drawable.ic_easy_boost_and_perfect_volume);
            firstPage.setArguments(bundle);
            return firstPage;
        } else if (position == 1) {
            String title2 = context.getString(R.string.boost_sound_booster);
            String description2 = context.getString(R.string.boost_your_sound_to_extra_volume);
            ProductInfoFragment secondPage = new ProductInfoFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("param1", title2);
            bundle2.putString("param2", description2);
            bundle2.putInt("param3", R.drawable.ic_add_sound_effect_to_your_music);
            secondPage.setArguments(bundle2);
            return secondPage;
        } else {
            String title3 = context.getString(R.string.choose_from_equalizer_for_sound);
            String description3 = context.getString(R.string.add_sound_effect_to_your_music);
            ProductInfoFragment thirdPage = new ProductInfoFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString("param1", title3);
            bundle3.putString("param2", description3);
            bundle3.putInt("param3", R.drawable.ic_choose_from_equalizer_for_sound_to_your_ears);
            thirdPage.setArguments(bundle3);
            return thirdPage;
        }
    }
}
