package app.fragment;

import app.errors.CrashReporter;
import app.internal.Intrinsics;
import app.logging.LoggerHolder;
import app.util.SystemUtils;
import app.util3.VolumeUiHelper;
import app.version.AnalyticsLogger;

import android.view.View;
import android.widget.SeekBar;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.gms.internal.measurement.K1_2;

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
            // Every progress change, including programmatic ones, writes straight to the music
            // stream (3). Flags of 0 show no system volume UI. This is why callers that set
            // progress themselves detach the listener first.
            SystemUtils.getAudioManager(volumeFragment.L()).setStreamVolume(3, i, 0);
            ((SeekBar) ((K1_2) volumeFragment.getBinding().volumeSeekBarLayout).s).getMax();
            AnalyticsLogger analyticsLogger = LoggerHolder.logger;
            ((CircleProgressView) volumeFragment.getBinding().boosterProgress).getCurrentValue();
            Object[] args = new Object[0];
            analyticsLogger.getClass();
            AnalyticsLogger.log(args);
            // The raw progress is passed here, not a percentage.
            VolumeUiHelper.selectPresetButton(i, volumeFragment, view);
            ((CircleProgressView) volumeFragment.getBinding().boosterProgress).getCurrentValue();
            AnalyticsLogger.log();
            ((MainActivity) volumeFragment.M()).muteState.e(i <= 0);
        } catch (Throwable th) {
            // Any failure, including the MainActivity cast, is caught so it never propagates into
            // the SeekBar callback.
            CrashReporter.createFailure(th);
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
