/*
 * One click listener for the volume screen's preset buttons, with the type code choosing which
 * button it serves. Codes 3 to 5 set the plain volume to 30, 60 or 100 percent, and code 2 mutes.
 * Codes 6 and 7 apply boost 25 and 50, and any code outside 0 to 7 applies 75. Code 0 applies
 * boost 100 only once the loudWarn preference is set. Code 1 toggles mute, storing the seek bar
 * and booster values in the fragment before muting and restoring them on the next click. Every
 * branch except code 1 logs a click event when a context is available.
 */
package app.fragment;

import app.databinding.ButtonGroupBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import app.util.SystemUtils;
import app.util2.AppUtils;
import app.util.VolumeUiHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import at.grabner.circleprogress.CircleProgressView;

import app.databinding.VolumeRowBinding;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;
import app.util.Analytics;

public final class VolumeButtonClickListener implements View.OnClickListener {
    public final int type;
    public final VolumeFragment fragment;
    /**
     * The fragment's root view, passed to the VolumeUiHelper calls; the view handed to onClick is
     * not used.
     */
    public final View view;

    public VolumeButtonClickListener(int i, VolumeFragment volumeFragment, View view) {
        this.type = i;
        this.fragment = volumeFragment;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        View fragmentView = this.view;
        VolumeFragment volumeFragment = this.fragment;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(volumeFragment, "$this_handleVolumeButtons");
                Intrinsics.checkNotNullParameter(fragmentView, "$view");
                Context context = volumeFragment.getContext();
                if (context != null) {
                    Analytics.logEvent(context, "max_clk");
                }
                // Without loudWarn, the warning dialog is shown and isVisualizerActive is cleared
                // first. If the dialog is then dismissed with loudWarn still unset,
                // LoudnessWarningDismissListener unchecks the fourth boost button instead of
                // applying 95.
                if (!((SharedPreferences) SystemUtils.createMediaSession(volumeFragment.requireActivity()).prefs).getBoolean("loudWarn", false)) {
                    volumeFragment.isVisualizerActive = false;
                    AppUtils.showLoudnessWarningDialog(volumeFragment);
                    return;
                }
                VolumeUiHelper.resetToMaxVolume(volumeFragment, 100.0f, ((ButtonGroupBinding) volumeFragment.getBinding().boostButtons).fourthButton, fragmentView);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(volumeFragment, "$this_handleVolumeButtons");
                Intrinsics.checkNotNullParameter(fragmentView, "$view");
                // For this button, progress 0 counts as muted: the click restores the stored
                // progress to the seek bar and the stored value to the booster. savedProgress is
                // null until a mute click has run, and in that case the booster is left alone.
                if (((VolumeRowBinding) volumeFragment.getBinding().volumeSeekBarLayout).volumeSeekBar.getProgress() == 0) {
                    FragmentActivity hostActivity = volumeFragment.getActivity();
                    MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                    if (mainActivity != null) {
                        // Sets the one-shot flag that makes MediaRouteVolumeCallback skip preset
                        // selection on its next route volume change.
                        mainActivity.musicBound = true;
                    }
                    ((VolumeRowBinding) volumeFragment.getBinding().volumeSeekBarLayout).volumeSeekBar.setProgress(volumeFragment.maxStreamVolume);
                    Number number = volumeFragment.savedProgress;
                    if (number != null) {
                        ((CircleProgressView) volumeFragment.getBinding().boosterProgress).setValue(number.floatValue());
                        return;
                    }
                    return;
                }
                // Stores the current progress and booster value before muting; for example,
                // progress 9 and booster 40 come back on the next click.
                volumeFragment.maxStreamVolume = ((VolumeRowBinding) volumeFragment.getBinding().volumeSeekBarLayout).volumeSeekBar.getProgress();
                volumeFragment.savedProgress = Float.valueOf(((CircleProgressView) volumeFragment.getBinding().boosterProgress).getCurrentValue());
                // Muting this way selects the fourth volume button, the same one the plain mute
                // branch uses.
                VolumeUiHelper.setVolumeByPercent(volumeFragment, 0.0f, ((ButtonGroupBinding) volumeFragment.getBinding().volumeButtons).fourthButton, fragmentView);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(volumeFragment, "$this_handleVolumeButtons");
                Intrinsics.checkNotNullParameter(fragmentView, "$view");
                Context context = volumeFragment.getContext();
                if (context != null) {
                    Analytics.logEvent(context, "mute_btn_clk");
                }
                VolumeUiHelper.setVolumeByPercent(volumeFragment, 0.0f, ((ButtonGroupBinding) volumeFragment.getBinding().volumeButtons).fourthButton, fragmentView);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(volumeFragment, "$this_handleVolumeButtons");
                Intrinsics.checkNotNullParameter(fragmentView, "$view");
                Context context = volumeFragment.getContext();
                if (context != null) {
                    Analytics.logEvent(context, "30_clk");
                }
                VolumeUiHelper.setVolumeByPercent(volumeFragment, 30.0f, ((ButtonGroupBinding) volumeFragment.getBinding().volumeButtons).secondButton, fragmentView);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(volumeFragment, "$this_handleVolumeButtons");
                Intrinsics.checkNotNullParameter(fragmentView, "$view");
                Context context = volumeFragment.getContext();
                if (context != null) {
                    Analytics.logEvent(context, "60_clk");
                }
                VolumeUiHelper.setVolumeByPercent(volumeFragment, 60.0f, ((ButtonGroupBinding) volumeFragment.getBinding().volumeButtons).thirdButton, fragmentView);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(volumeFragment, "$this_handleVolumeButtons");
                Intrinsics.checkNotNullParameter(fragmentView, "$view");
                Context context = volumeFragment.getContext();
                if (context != null) {
                    Analytics.logEvent(context, "100_clk");
                }
                VolumeUiHelper.setVolumeByPercent(volumeFragment, 100.0f, ((ButtonGroupBinding) volumeFragment.getBinding().volumeButtons).firstButton, fragmentView);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(volumeFragment, "$this_handleVolumeButtons");
                Intrinsics.checkNotNullParameter(fragmentView, "$view");
                Context context = volumeFragment.getContext();
                if (context != null) {
                    Analytics.logEvent(context, "125_clk");
                }
                // The boost presets map 25, 50 and 75 onto the first three boost buttons; 100 on
                // the fourth goes through the loudWarn check in branch 0.
                VolumeUiHelper.resetToMaxVolume(volumeFragment, 25.0f, ((ButtonGroupBinding) volumeFragment.getBinding().boostButtons).firstButton, fragmentView);
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(volumeFragment, "$this_handleVolumeButtons");
                Intrinsics.checkNotNullParameter(fragmentView, "$view");
                Context context = volumeFragment.getContext();
                if (context != null) {
                    Analytics.logEvent(context, "250_clk");
                }
                VolumeUiHelper.resetToMaxVolume(volumeFragment, 50.0f, ((ButtonGroupBinding) volumeFragment.getBinding().boostButtons).secondButton, fragmentView);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(volumeFragment, "$this_handleVolumeButtons");
                Intrinsics.checkNotNullParameter(fragmentView, "$view");
                Context context = volumeFragment.getContext();
                if (context != null) {
                    Analytics.logEvent(context, "375_clk");
                }
                VolumeUiHelper.resetToMaxVolume(volumeFragment, 75.0f, ((ButtonGroupBinding) volumeFragment.getBinding().boostButtons).thirdButton, fragmentView);
                return;
            }
        }
    }
}
