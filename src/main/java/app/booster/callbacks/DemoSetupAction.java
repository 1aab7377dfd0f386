/*
 * Drives the demo screen as a chain of timed steps. Each instance holds one step number and, when
 * invoked, changes the activity's views or audio, and often schedules a fresh instance with
 * another step through runDelayed. Steps 7, 6 and 4 check successively larger boost buttons and
 * raise the loudness enhancer's target gain, step 5 only waits, and step 3 leaves the screen, so
 * any step number outside 0 to 7 starts the sequence 7, 6, 5, 4, 3. Step 1 styles the equalizer
 * and then schedules step 0, and step 2 starts the sample track and the volume animation. The
 * steps share the activity's media player, saved volume, loudness enhancer and view bindings.
 */
package app.booster.callbacks;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.media.audiofx.LoudnessEnhancer;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import kotlin.ResultKt;
import app.databinding.ButtonGroupBinding;
import app.equalizer.ui.DeferredTask;
import app.util2.AppUtils;
import app.views.ControlBarBinding;

import app.databinding.VolumeRowBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.functions.ChoiceAction;
import kotlin.jvm.internal.Lambda;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.DemoActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.utils.VerticalSeekBar;

/**
 * Steps of the demo screen, selected by {@code step}; several of them schedule the next step.
 */
public final class DemoSetupAction extends Lambda<Object> implements ChoiceAction {
    /**
     * Which branch invoke runs; 0 to 7 select a named case and every other value falls to the
     * default branch.
     */
    public final int step;
    /**
     * Activity whose views, audio fields and runDelayed scheduler every step uses; each scheduled
     * follow-up step is built with this same activity.
     */
    public final DemoActivity activity;

    public DemoSetupAction(DemoActivity activity, int i) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        step = i;
        this.activity = activity;
    }

    /**
     * Runs the branch for step and returns Unit; branches that schedule a later step build a new
     * instance rather than reusing this one, so each instance runs a single step.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        DemoActivity demoActivity = activity;
        switch (step) {
            case 0:
                // Two one-second animations run together, from 0 to 70 and from 0 to 100, each
                // reporting values to a CircleVolumeAnimator built with a different mode (0 and
                // 1).
                ValueAnimator ofInt = ValueAnimator.ofInt(0, 70);
                ofInt.setDuration(1000);
                ofInt.addUpdateListener(new CircleVolumeAnimator(demoActivity, 0));
                ofInt.start();
                ValueAnimator ofInt2 = ValueAnimator.ofInt(0, 100);
                ofInt2.setDuration(1000);
                ofInt2.addUpdateListener(new CircleVolumeAnimator(demoActivity, 1));
                ofInt2.start();
                return unit;
            case 1:
                // Presents the fifth preset radio button as the checked bass boost preset, using
                // the demo text color.
                RadioGroup radioGroup = (RadioGroup) ((ControlBarBinding) demoActivity.getBinding().controlBar).radioGroup;
                AppCompatRadioButton checkedRadioButton = (AppCompatRadioButton) radioGroup.findViewById(R.id.presetFive);
                checkedRadioButton.setText(demoActivity.getString(R.string.bass_boost));
                checkedRadioButton.setChecked(true);
                checkedRadioButton.setTextColor(demoActivity.getResources().getColor(R.color.demoEqualizerTextColor));
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ((ControlBarBinding) demoActivity.getBinding().controlBar).scrollView;
                // Queued on the scroll view so the deferred task runs after the current UI work,
                // once the button already has its new text and checked state.
                horizontalScrollView.post(new DeferredTask(demoActivity, 14, checkedRadioButton));
                // Restyles each of the five equalizer bands; every array slot is checked for null
                // on its own, so a missing seek bar or label skips only that one change.
                for (int i = 0; i < 5; i++) {
                    VerticalSeekBar verticalSeekBar = demoActivity.seekBars[i];
                    if (verticalSeekBar != null) {
                        verticalSeekBar.setThumbPlaceholderDrawable(demoActivity.getResources().getDrawable(R.drawable.thumb_placeholder_demo_seekbar));
                    }
                    VerticalSeekBar verticalSeekBar2 = demoActivity.seekBars[i];
                    if (verticalSeekBar2 != null) {
                        verticalSeekBar2.setBarProgressStartColor(demoActivity.getColor(R.color.barProgressStartGradientColor));
                    }
                    VerticalSeekBar verticalSeekBar3 = demoActivity.seekBars[i];
                    if (verticalSeekBar3 != null) {
                        verticalSeekBar3.setBarProgressEndColor(demoActivity.getColor(R.color.barProgressEndGradientColor));
                    }
                    TextView textView = demoActivity.frequencyLabels[i];
                    if (textView != null) {
                        textView.setTextColor(demoActivity.getColor(R.color.demoEqualizerTextColor));
                    }
                    // Target level per band: band 0 gets 20, band 1 gets 90, band 2 gets 50, band
                    // 3 gets 80 and band 4 gets 100; the trailing 0 is reached only for an index
                    // above 4.
                    int selected = i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? 0 : 100 : 80 : 50 : 90 : 20;
                    // Each band animates from 0 to its target over one second through a
                    // SeekBarProgressUpdater bound to that band index.
                    ValueAnimator ofInt3 = ValueAnimator.ofInt(0, selected);
                    ofInt3.setDuration(1000);
                    ofInt3.addUpdateListener(new SeekBarProgressUpdater(demoActivity, i));
                    ofInt3.start();
                }
                // Step 0 starts one second later, as these band animations finish, and animates
                // the circle indicators.
                DemoSetupAction next = new DemoSetupAction(demoActivity, 0);
                demoActivity.runDelayed(1000, next);
                return unit;
            case 2:
                try {
                    // All audio setup sits in one try, so a failure anywhere (player creation,
                    // volume change or enhancer creation) stops the rest of it but still lets the
                    // volume seek bar animation below run.
                    demoActivity.mediaPlayer = MediaPlayer.create(demoActivity, R.raw.onboarding);
                    MediaPlayer mediaPlayer = demoActivity.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                    // Stream 3 is the music stream; its current volume is kept in savedVolume
                    // before the stream is set to 0 with no UI flags.
                    demoActivity.savedVolume = AppUtils.getAudioManager(demoActivity).getStreamVolume(3);
                    AppUtils.getAudioManager(demoActivity).setStreamVolume(3, 0, 0);
                    // Session 0 attaches the enhancer to the global output mix rather than to the
                    // player's own session; it is kept in the activity field that steps 7, 6 and 4
                    // raise.
                    LoudnessEnhancer loudnessEnhancer = new LoudnessEnhancer(0);
                    demoActivity.loudnessEnhancer = loudnessEnhancer;
                    loudnessEnhancer.setEnabled(true);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                // The seek bar's range is set to the music stream's maximum volume, then animated
                // from 0 up to that maximum in one second through CircleVolumeAnimator mode 2.
                DemoActivity demoActivity2 = demoActivity;
                ((VolumeRowBinding) demoActivity2.getBinding().volumeBinding).volumeSeekBar.setMax(AppUtils.getAudioManager(demoActivity2).getStreamMaxVolume(3));
                int max = ((VolumeRowBinding) demoActivity2.getBinding().volumeBinding).volumeSeekBar.getMax();
                ValueAnimator ofInt4 = ValueAnimator.ofInt(0, max);
                ofInt4.setDuration(1000);
                ofInt4.addUpdateListener(new CircleVolumeAnimator(demoActivity, 2));
                ofInt4.start();
                return unit;
            case 3:
                // Last step of the chain that starts at 7: leaves the demo through the activity's
                // back handling.
                demoActivity.onBackPressed();
                return unit;
            case 4:
                ((ButtonGroupBinding) demoActivity.getBinding().buttonGroup).button375.setChecked(true);
                // Target gain is in millibels and is 20 times the checked button's number: 375
                // gives 7500, 250 gives 5000 and 125 gives 2500; enhancer errors are caught so the
                // next step is still scheduled.
                try {
                    LoudnessEnhancer loudnessEnhancer2 = demoActivity.loudnessEnhancer;
                    if (loudnessEnhancer2 != null) {
                        loudnessEnhancer2.setTargetGain(7500);
                    }
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
                // Waits 1.5 seconds at the highest gain before step 3 closes the screen; the other
                // links in the chain wait 0.5 seconds.
                demoActivity.runDelayed(1500, new DemoSetupAction(demoActivity, 3));
                return unit;
            case 5:
                // Pause step: does nothing but wait another half second before step 4.
                DemoSetupAction demoSetupAction = new DemoSetupAction(demoActivity, 4);
                int selected2 = DemoActivity.INITIAL_STATE;
                demoActivity.runDelayed(500, demoSetupAction);
                return unit;
            case 6:
                ((ButtonGroupBinding) demoActivity.getBinding().buttonGroup).button250.setChecked(true);
                try {
                    LoudnessEnhancer loudnessEnhancer3 = demoActivity.loudnessEnhancer;
                    if (loudnessEnhancer3 != null) {
                        loudnessEnhancer3.setTargetGain(5000);
                    }
                } catch (Throwable th3) {
                    ResultKt.createFailure(th3);
                }
                demoActivity.runDelayed(500, new DemoSetupAction(demoActivity, 5));
                return unit;
            case 7:
                // Start of the boost sequence; the outer try also covers scheduling step 6, so a
                // failure there ends the chain quietly.
                try {
                    ((ButtonGroupBinding) demoActivity.getBinding().buttonGroup).button125.setChecked(true);
                    try {
                        LoudnessEnhancer loudnessEnhancer4 = demoActivity.loudnessEnhancer;
                        if (loudnessEnhancer4 != null) {
                            loudnessEnhancer4.setTargetGain(2500);
                        }
                    } catch (Throwable th4) {
                        ResultKt.createFailure(th4);
                    }
                    demoActivity.runDelayed(500, new DemoSetupAction(demoActivity, 6));
                } catch (Throwable th5) {
                    ResultKt.createFailure(th5);
                }
                return unit;
            default:
                // Any step not listed, such as 8 or -1, starts the boost sequence at step 7 after
                // half a second.
                DemoSetupAction demoSetupAction2 = new DemoSetupAction(demoActivity, 7);
                int selected3 = DemoActivity.INITIAL_STATE;
                demoActivity.runDelayed(500, demoSetupAction2);
                return unit;
        }
    }
}
