/*
 * Supplies ViewPager2 pages from a list of three fragments built once per adapter: volume,
 * equalizer and file list, in that order. The page count is computed again on every call from the
 * player choice returned by AppUtils.createMediaSession.
 */
package app.onboarding;

import app.equalizer.ui.EqualizerFragment;
import app.fragment.VolumeFragment;
import app.ui.audiolist.FileListFragment;

import app.util2.AppUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public final MainActivity activity;
    public final ArrayList fragments;

    public MainPagerAdapter(MainActivity mainActivity) {
        super(mainActivity);
        this.activity = mainActivity;
        this.fragments = new ArrayList();
        this.fragments.add(new VolumeFragment());
        this.fragments.add(new EqualizerFragment());
        this.fragments.add(new FileListFragment());
    }

    // The file list page is only shown in the "default" mode
    @Override
    public final int getItemCount() {
        // Returning 2 drops the last position, so pages are then asked for only at positions 0 and
        // 1.
        return Intrinsics.areEqual(AppUtils.createMediaSession(this.activity).getPlayerChoice(), "default") ? 3 : 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance instead of building a new one; a position past the list,
        // such as 3, throws IndexOutOfBoundsException.
        Object obj = this.fragments.get(position);
        return (Fragment) obj;
    }

    /**
     * Scans the list for the first FileListFragment and returns null if none is found; with the
     * list as the constructor builds it, that is the entry at index 2.
     */
    public final FileListFragment findOnboardingFragment() {
        Object obj;
        Iterator it = this.fragments.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (obj instanceof FileListFragment) {
                break;
            }
        }
        if (obj instanceof FileListFragment) {
            return (FileListFragment) obj;
        }
        return null;
    }
}
