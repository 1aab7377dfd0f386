/*
 * Runs when the loudness warning dialog closes and, if the loudWarn preference is still unset,
 * backs out the pending boost choice. When the fragment's isVisualizerActive flag is set, the
 * volume value is applied at 95 and the flag is cleared. Otherwise the fourth boost button is
 * unchecked.
 */
package app.fragment;

import app.databinding.ButtonGroupBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.SystemUtils;
import app.util.VolumeUiHelper;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

public final class LoudnessWarningDismissListener implements DialogInterface.OnDismissListener {
    public final VolumeFragment fragment;

    public LoudnessWarningDismissListener(VolumeFragment volumeFragment) {
        this.fragment = volumeFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        VolumeFragment volumeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(volumeFragment, "$this_showLoundnessWarningDialog");
        // If loudWarn is already true, the dismissal leaves the UI as it is.
        if (!((SharedPreferences) SystemUtils.createMediaSession(volumeFragment.requireActivity()).prefs).getBoolean("loudWarn", false)) {
            SharedPreferences sharedPreferences = (SharedPreferences) SystemUtils.createMediaSession(volumeFragment.requireActivity()).prefs;
            sharedPreferences.edit().putBoolean("loudWarn", false).apply();
            if (volumeFragment.isVisualizerActive) {
                View view = volumeFragment.getView();
                // Without a view the value of 95 is not applied, but the flag below is still
                // cleared.
                if (view != null) {
                    VolumeUiHelper.applyVolumeValue(volumeFragment, 95.0f, view);
                }
                volumeFragment.isVisualizerActive = false;
                return;
            }
            ((ButtonGroupBinding) volumeFragment.getBinding().boostButtons).fourthButton.setChecked(false);
        }
    }
}
