/*
 * A seek bar listener that makes the music stream follow the volume bar. Each progress change sets
 * STREAM_MUSIC to that index with flags 0, reselects the preset button for the new percentage and
 * updates MainActivity's mute state. Touch start and stop do nothing beyond null checks.
 */
package app.fragment;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import app.logging.LoggerHolder;
import app.util.SystemUtils;
import app.util.VolumeUiHelper;
import app.version.AnalyticsLogger;

import android.view.View;
import android.widget.SeekBar;

import at.grabner.circleprogress.CircleProgressView;

import app.databinding.VolumeRowBinding;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VolumeFragment fragment;
    public final View view;

    public VolumeSeekBarListener(VolumeFragment volumeFragment, View view) {
        this.fragment = volumeFragment;
        this.view = view;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        VolumeFragment volumeFragment = this.fragment;
        View view = this.view;
        try {
            // The progress is used directly as the stream index; for example, progress 6 on a bar
            // with max 12 sets index 6 and selects the 50 percent preset below.
            SystemUtils.getAudioManager(volumeFragment.requireActivity()).setStreamVolume(3, i, 0);
            ((VolumeRowBinding) volumeFragment.getBinding().volumeSeekBarLayout).volumeSeekBar.getMax();
            AnalyticsLogger analyticsLogger = LoggerHolder.logger;
            ((CircleProgressView) volumeFragment.getBinding().boosterProgress).getCurrentValue();
            Object[] args = new Object[0];
            analyticsLogger.getClass();
            AnalyticsLogger.log(args);
            // The preset buttons are picked by the percentage of the seek bar's maximum.
            VolumeUiHelper.selectPresetButton((int) ((((float) i) / seekBar.getMax()) * 100), volumeFragment, view);
            ((CircleProgressView) volumeFragment.getBinding().boosterProgress).getCurrentValue();
            AnalyticsLogger.log();
            ((MainActivity) volumeFragment.requireContext()).muteState.setValue(i <= 0);
        } catch (Throwable th) {
            // Any throwable, such as a ClassCastException when requireContext is not a
            // MainActivity, is caught and wrapped in a failure value that is dropped, so the steps
            // after the failing one are skipped without a report.
            ResultKt.createFailure(th);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
