/*
 * Demo screen that shows the equalizer and booster controls in a locked, greyed-out state.
 * onCreate applies the saved language, inflates the layout and checks each required child view in
 * turn, throwing with the name of the first one missing. It then wires the listeners, labels the
 * five bands, fills the preset list, disables and recolours every control, and after one second
 * posts DispatchRunnable(18). This class only reads and releases mediaPlayer, loudnessEnhancer and
 * savedVolume and never assigns them. Work posted through runDelayed goes on the shared handler,
 * and onBackPressed cancels it before restoring the volume and leaving.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie;

import databinding.EqualizerBinding;
import app.databinding.ButtonGroupBinding;

import views.ViewFinder;

import app.equalizer.ui.PresetItem;
import app.equalizer.ui.MultiClickListener;
import app.equalizer.ui.UiCallbackLambda;
import app.equalizer.ui.DemoClickListener;

import app.util.AppUtils;

import helper.AppHelper;

import app.dispatch.DispatchRunnable;

import layouts.ViewUtils;

import app.functions.ChoiceAction;

import kotlin.ResultKt;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.grabner.circleprogress.CircleProgressView;

import app.util.Navigation;
import app.util.LocaleContext;
import androidx.appcompat.app.AppCompatActivity;
import app.databinding.VolumeRowBinding;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import app.views.ControlBarBinding;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.utils.LockableScrollView;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.utils.VerticalSeekBar;

public final class DemoActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;

    /**
     * Released in onBackPressed and in onDestroy; the null checks there matter because this class
     * never assigns it.
     */
    public LoudnessEnhancer loudnessEnhancer;

    /**
     * Stopped and released on back, and released again in onDestroy; the field is not cleared
     * after release.
     */
    public MediaPlayer mediaPlayer;

    /**
     * When non-null, onBackPressed writes this level back to the music stream; for example, a
     * value of 7 sets stream 3 to 7.
     */
    public Integer savedVolume;
    public EqualizerBinding binding;

    /**
     * Applied negated, so two ImageViews in the equalizer binding are rotated to -140 degrees.
     */
    public final float rotationAngle;

    /**
     * Index i pairs with frequencyLabels[i]; slots are filled by findViewById and can hold null,
     * which is why every loop checks each entry.
     */
    public final VerticalSeekBar[] seekBars;

    public final TextView[] frequencyLabels;

    /**
     * Raw list that onCreate fills with eleven PresetItem entries, each labelled from a string
     * resource.
     */
    public final ArrayList presets;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity;
     * runDelayed posts here and onBackPressed clears it.
     */
    public final Handler handler;

    public DemoActivity() {
        this.rotationAngle = 140.0f;
        this.seekBars = new VerticalSeekBar[5];
        this.frequencyLabels = new TextView[5];
        this.presets = new ArrayList();
        this.handler = new Handler();
    }

    @Override
    public final void attachBaseContext(Context context) {
        // A null context is passed to super unchanged; otherwise the wrapped context from
        // LocaleContext is used.
        Context modifiedContext = null;
        if (context != null) {
            modifiedContext = LocaleContext.wrap(context);
        }
        super.attachBaseContext(modifiedContext);
    }

    @Override
    public final void onBackPressed() {
        try {
            // A null token removes every callback and message on this handler, so pending
            // runDelayed actions are dropped. The one-second post from onCreate uses a separate
            // Handler and is not cancelled here.
            this.handler.removeCallbacksAndMessages(null);

            Integer num = this.savedVolume;
            if (num != null) {
                int intValue = num.intValue();
                Context ctx1 = this;
                // Stream 3 is AudioManager.STREAM_MUSIC; flag 0 changes the volume without showing
                // the system volume UI.
                AppHelper.getAudioManager(ctx1).setStreamVolume(3, intValue, 0);
            }

            // Skips the release, toast and navigation when the activity is already finishing or
            // destroyed, so a second back press after finish() does not repeat them.
            if (!isFinishing() && !isDestroyed()) {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }

                MediaPlayer mediaPlayer2 = this.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.release();
                }

                LoudnessEnhancer loudnessEnhancer = this.loudnessEnhancer;
                if (loudnessEnhancer != null) {
                    loudnessEnhancer.release();
                }

                Context ctx2 = this;
                String string = getString(2131951717);
                AppHelper.showToastOnMainThread(ctx2, string);

                Context ctx3 = this;
                Navigation.openHomeOrOnboarding(ctx3);

                finish();
            }
            // Runs on every back press, including after finish() has been called above.
            super.onBackPressed();
        } catch (Throwable e) {
            // Any failure in the steps above, including a media release error, is wrapped in a
            // discarded Result and not rethrown.
            ResultKt.createFailure(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The saved language is applied before the layout is inflated.
        String langCode = AppHelper.getPrefs(this).getSelectedLangCode();

        if (langCode != null) {
            Context ctx1 = this;
            AppUtils.setAppLocale(ctx1, langCode);
        }

        LayoutInflater layoutInflater = getLayoutInflater();

        // Inflated with no parent and not attached; setContentView attaches it later.
        ConstraintLayout rootView = (ConstraintLayout) layoutInflater.inflate(2131558429, null, false);
        // missingId is updated to the id of each step before its lookup, so when a lookup returns
        // null the exception at the end names that step's view. For example, a null toolbar lookup
        // leaves missingId as R.id.toolbar.
        int missingId = R.id.equalizer;
        View equalizerView = ViewFinder.findChildViewById(rootView, 2131361937);

        if (equalizerView != null) {
            EqualizerBinding equalizerBinding = EqualizerBinding.bind(equalizerView);
            missingId = R.id.button_group;
            View buttonGroupView = ViewFinder.findChildViewById(rootView, 2131361949);

            if (buttonGroupView != null) {
                ButtonGroupBinding buttonGroupBinding = ButtonGroupBinding.bind(buttonGroupView);
                missingId = R.id.toolbar;
                View toolbarView = ViewFinder.findChildViewById(rootView, 2131362082);

                if (toolbarView != null) {
                    ViewUtils.bind(toolbarView);
                    missingId = R.id.control_bar;
                    View controlBarView = ViewFinder.findChildViewById(rootView, 2131362084);

                    if (controlBarView != null) {
                        ControlBarBinding controlBarBinding = ControlBarBinding.bind(controlBarView);
                        missingId = R.id.demo_scrollview;
                        // The scroll view and topAppBar lookups are only checked for presence and
                        // not stored.
                        if (((LockableScrollView) ViewFinder.findChildViewById(rootView, 2131362085)) != null) {
                            missingId = R.id.reset_btn;
                            AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(rootView, 2131362435);

                            if (appCompatButton != null) {
                                missingId = R.id.topAppBar;
                                if (((MaterialToolbar) ViewFinder.findChildViewById(rootView, 2131362527)) != null) {
                                    missingId = R.id.viewNotify;
                                    View notifyView = ViewFinder.findChildViewById(rootView, 2131362593);

                                    if (notifyView != null) {
                                        VolumeRowBinding notifyBinding = VolumeRowBinding.bind(notifyView);
                                        // The binding is built only once every required view
                                        // exists, and getBinding() returns it from here on.
                                        this.binding = new EqualizerBinding(rootView, equalizerBinding, buttonGroupBinding, controlBarBinding, appCompatButton, notifyBinding);
                                        setContentView((ConstraintLayout) getBinding().root);

                                        EqualizerBinding binding = getBinding();

                                        ((AppCompatButton) binding.resetButton).setOnClickListener(new MultiClickListener(2, this));

                                        // Each bar is paired with the label at the same index;
                                        // both sets come from the content view just set.
                                        this.seekBars[0] = (VerticalSeekBar) findViewById(2131362567);
                                        this.frequencyLabels[0] = (TextView) findViewById(2131361984);
                                        this.seekBars[1] = (VerticalSeekBar) findViewById(2131362568);
                                        this.frequencyLabels[1] = (TextView) findViewById(2131361985);
                                        this.seekBars[2] = (VerticalSeekBar) findViewById(2131362569);
                                        this.frequencyLabels[2] = (TextView) findViewById(2131361986);
                                        this.seekBars[3] = (VerticalSeekBar) findViewById(2131362570);
                                        this.frequencyLabels[3] = (TextView) findViewById(2131361987);
                                        this.seekBars[4] = (VerticalSeekBar) findViewById(2131362571);
                                        this.frequencyLabels[4] = (TextView) findViewById(2131361988);

                                        // Every bar gets its own UiCallbackLambda(4, this) as its
                                        // progress listener.
                                        for (int index = 0; index < 5; index++) {
                                            VerticalSeekBar seekBar = this.seekBars[index];
                                            if (seekBar != null) {
                                                seekBar.setOnProgressChangeListener(new UiCallbackLambda(4, this));
                                            }

                                            TextView textView = this.frequencyLabels[index];
                                            if (textView != null) {

                                                // Indices 0 to 3 keep "1Khz" and index 4 becomes
                                                // "16Khz"; for index 2 the first test is false, so
                                                // the label stays "1Khz".
                                                String label = "1Khz";
                                                if (!(index == 0 || index == 1 || index == 2 || index == 3)) {
                                                    if (index == 4) {
                                                        label = "16Khz";
                                                    } else {
                                                        label = "";
                                                    }
                                                }

                                                textView.setText(label);
                                            }
                                        }

                                        // The presets are added in this order, so their list
                                        // positions follow these eleven string resources.
                                        this.presets.add(new PresetItem(getString(2131951877)));
                                        this.presets.add(new PresetItem(getString(2131951686)));
                                        this.presets.add(new PresetItem(getString(2131951712)));
                                        this.presets.add(new PresetItem(getString(2131951734)));
                                        this.presets.add(new PresetItem(getString(2131951735)));
                                        this.presets.add(new PresetItem(getString(2131951747)));
                                        this.presets.add(new PresetItem(getString(2131951751)));
                                        this.presets.add(new PresetItem(getString(2131951756)));
                                        this.presets.add(new PresetItem(getString(2131951907)));
                                        this.presets.add(new PresetItem(getString(2131951918)));
                                        this.presets.add(new PresetItem(getString(2131951710)));

                                        ((HorizontalScrollView) ((ControlBarBinding) binding.controlBar).presetScroll).setOnClickListener(new DemoClickListener(1));

                                        ((ImageView) ((EqualizerBinding) binding.equalizer).buttonGroup)
                                                .setRotation(-this.rotationAngle);

                                        ((ImageView) ((EqualizerBinding) binding.equalizer).controlBar)
                                                .setRotation(-this.rotationAngle);

                                        ((ImageButton) ((ControlBarBinding) binding.controlBar).toggleButton)
                                                .setSelected(false);

                                        ((ImageView) ((EqualizerBinding) binding.equalizer).buttonGroup)
                                                .setSelected(false);

                                        ((ImageView) ((EqualizerBinding) binding.equalizer).controlBar)
                                                .setSelected(false);

                                        ((HorizontalScrollView) ((ControlBarBinding) binding.controlBar).presetScroll)
                                                .setEnabled(false);

                                        // Each bar is disabled, reset to 0, and blocked from both
                                        // thumb dragging and tap-to-set. It gets the placeholder
                                        // thumb and the same start and end colour, so the bar
                                        // shows one flat colour.
                                        for (int index = 0; index < 5; index++) {
                                            VerticalSeekBar seekBar2 = this.seekBars[index];
                                            if (seekBar2 != null) {
                                                seekBar2.setEnabled(false);
                                            }

                                            VerticalSeekBar seekBar3 = this.seekBars[index];
                                            if (seekBar3 != null) {
                                                seekBar3.setProgress(0);
                                            }

                                            VerticalSeekBar seekBar4 = this.seekBars[index];
                                            if (seekBar4 != null) {
                                                seekBar4.setUseThumbToSetProgress(false);
                                            }

                                            VerticalSeekBar seekBar5 = this.seekBars[index];
                                            if (seekBar5 != null) {
                                                seekBar5.setClickToSetProgress(false);
                                            }

                                            VerticalSeekBar seekBar6 = this.seekBars[index];
                                            if (seekBar6 != null) {
                                                seekBar6.setThumbPlaceholderDrawable(getResources().getDrawable(2131231053));
                                            }

                                            VerticalSeekBar seekBar7 = this.seekBars[index];
                                            if (seekBar7 != null) {
                                                Context ctx2 = this;
                                                seekBar7.setBarProgressStartColor(ctx2.getColor(2131099774));
                                            }

                                            VerticalSeekBar seekBar8 = this.seekBars[index];
                                            if (seekBar8 != null) {
                                                Context ctx3 = this;
                                                seekBar8.setBarProgressEndColor(ctx3.getColor(2131099774));
                                            }

                                            TextView textView2 = this.frequencyLabels[index];
                                            if (textView2 != null) {
                                                Context ctx4 = this;
                                                textView2.setTextColor(ctx4.getColor(2131099785));
                                            }
                                        }

                                        // The nested equalizer binding's root is a TextView and
                                        // gets the same text colour as the band labels.
                                        TextView textView3 = (TextView) ((EqualizerBinding) binding.equalizer).root;
                                        Context ctx5 = this;
                                        textView3.setTextColor(ctx5.getColor(2131099785));

                                        ((CircleProgressView) ((EqualizerBinding) binding.equalizer).equalizer)
                                                .setSeekModeEnabled(false);

                                        ((CircleProgressView) ((EqualizerBinding) binding.equalizer).equalizer)
                                                .setBarColor(getResources().getColor(2131099774));

                                        ((CircleProgressView) ((EqualizerBinding) binding.equalizer).equalizer)
                                                .invalidate();

                                        ((TextView) ((EqualizerBinding) binding.equalizer).resetButton)
                                                .setTextColor(getColor(2131099785));

                                        ((CircleProgressView) ((EqualizerBinding) binding.equalizer).notifyHint)
                                                .setSeekModeEnabled(false);

                                        ((CircleProgressView) ((EqualizerBinding) binding.equalizer).notifyHint)
                                                .setBarColor(getResources().getColor(2131099774));

                                        ((CircleProgressView) ((EqualizerBinding) binding.equalizer).notifyHint)
                                                .invalidate();

                                        ((ConstraintLayout) ((ControlBarBinding) binding.controlBar).overlay)
                                                .setVisibility(0);

                                        // This uses a new Handler, not the handler field, so
                                        // onBackPressed does not cancel it; the return skips the
                                        // exception below.
                                        new Handler().postDelayed(new DispatchRunnable(18, this), 1000L);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required lookups returned null; the message appends the
        // resource name of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs before the releases, and any exception from releasing is wrapped in
        // a discarded Result and dropped.
        super.onDestroy();
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            LoudnessEnhancer loudnessEnhancer = this.loudnessEnhancer;
            if (loudnessEnhancer != null) {
                loudnessEnhancer.release();
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    public final EqualizerBinding getBinding() {
        return this.binding;
    }

    /**
     * The action is wrapped in a DispatchRunnable on the shared handler, so a later back press
     * cancels it if it has not run yet.
     */
    public final void runDelayed(long delayMillis, ChoiceAction action) {
        this.handler.postDelayed(new DispatchRunnable(action), delayMillis);
    }
}
