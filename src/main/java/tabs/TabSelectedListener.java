/*
 * Implements all three TabLayout callbacks with empty bodies, so registering it never changes
 * state and calls from TabLayout return at once. The activity and kind are kept as final fields
 * for the listener's lifetime.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;

/**
 * The home screen's tab listener (kind 1). TabLayoutMediator already turns the pager with the
 * tabs; choosing a tab has no further job, so the callbacks do nothing.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;
    public final int kind;

    public TabSelectedListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
