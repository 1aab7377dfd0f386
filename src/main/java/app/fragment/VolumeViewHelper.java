/*
 * Each knob change first reads the fragment's context, and nothing runs while there is none. Then
 * it takes one of two paths. At 100 or more without the stored loudWarn flag, it only raises the
 * warning. Otherwise it saves the level, sets the shared enhancer's gain, and then updates the
 * knob, the buttons and the notification, in that order.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.LoudnessEnhancer;
import android.view.View;

import app.util2.AppUtils;
import app.util.VolumeUiHelper;

import at.grabner.circleprogress.CircleProgressView;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.ForegroundService;
import app.util.BoosterEffect;

/**
 * The booster knob's listener (kind 2): a new level (0..100) is stored, reaches the loudness
 * enhancer (level x 100 mB), turns the knob arrow and highlights the matching boost button; a
 * running booster notification is refreshed for any level above 0, and level 0 stops it, as the
 * service's own stop does. The top level needs the loudness warning accepted first: until then the
 * warning is shown instead (its dismissal applies 95).
 */
public final class VolumeViewHelper implements CircleProgressView.OnProgressChangedListener {
    public final VolumeFragment fragment;
    public final int kind;
    public final View root;

    public VolumeViewHelper(VolumeFragment fragment, int kind, View root) {
        this.fragment = fragment;
        this.kind = kind;
        this.root = root;
    }

    @Override
    public void onProgressChanged(float value) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        // The warning path sets isVisualizerActive and returns before anything is saved, so the
        // enhancer keeps its previous gain.
        if (value >= 100f && !((SharedPreferences) AppUtils.createMediaSession(context).prefs).getBoolean("loudWarn", false)) {
            fragment.isVisualizerActive = true;
            AppUtils.showLoudnessWarningDialog(fragment);
            return;
        }
        AppUtils.createMediaSession(context).setVolume((int) value);
        LoudnessEnhancer enhancer = BoosterEffect.loudnessEnhancer;
        if (enhancer != null) {
            // The gain is the level times 100 in millibels, after truncation: 40.0 gives 4000, and
            // 39.9 gives 39 and so 3900.
            enhancer.setTargetGain(((int) value) * 100);
        }
        // The rotation maps 0..100 onto -180..100 degrees: level 0 gives -180, 50 gives -40 and
        // 100 gives 100.
        fragment.getBinding().getKnobIndicator().setRotation((value * 2.8f) - 180f);
        VolumeUiHelper.selectVolumeLevelButton((int) value, fragment, root);
        // The service is sent an action only when isServiceRunning reports it. A level that
        // truncates to 0, such as 0.7, gets the stop action.
        if (AppUtils.isServiceRunning(context, context.getPackageName())) {
            context.startService(new Intent(context, ForegroundService.class).setAction((int) value > 0
                    ? "com.example.newvb1.lanrilor.action.startforeground"
                    : "com.example.newvb1.lanrilor.action.stopforeground"));
        }
    }
}
