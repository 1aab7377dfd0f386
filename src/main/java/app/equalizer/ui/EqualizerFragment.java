/*
 * Builds the equalizer screen, binds up to five band sliders with their frequency labels, and
 * creates the Equalizer, BassBoost, Virtualizer and the shared LoudnessEnhancer on audio session
 * 0. It then wires the sliders, knobs, power button and preset radio group to listeners. Settings
 * are kept in the SharedPreferences reached through SessionFactory.createMediaSession(...).r: the
 * first launch copies the device's current effect values there, and later band moves are written
 * back through onBandLevelChanged and saveSettings. Band levels are stored as
 * level*100/(max-min)+50. onCreateView must run before onViewCreated, because onViewCreated reads
 * getBinding throughout.
 */
package app.equalizer.ui;

import android.content.SharedPreferences;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Virtualizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import app.fragment.LambdaObserver;
import app.util.AppUtils;

import at.grabner.circleprogress.CircleProgressView;

import app.databinding.EqualizerBinding;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import header.ViewUtils;
import androidx.fragment.app.FragmentActivity;
import knob.KnobTouchListener;
import media.SessionFactory;
import kotlin.Unit;

import com.airbnb.lottie.LottieAnimationView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import app.views.ControlBarBinding;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.utils.LockableScrollView;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.utils.VerticalSeekBar;
import app.util.BoosterEffect;

/**
 * Implements Function1 so the fragment itself can be handed to each band slider as its press and
 * release callback (see invoke).
 */
public final class EqualizerFragment extends Fragment implements Function1 {
    /**
     * Assigned in onCreateView; it is null before then, so getBinding callers must not run
     * earlier.
     */
    public EqualizerBinding binding;
    /**
     * Set to true just before the code checks a preset radio button itself: on the initial restore
     * in onViewCreated and on the switch to Custom in onBandLevelChanged.
     */
    public boolean hasCheckedPreset;
    public StrengthChangeListener bassProgressListener;
    public StrengthChangeListener virtualizerProgressListener;
    public Equalizer equalizer;
    public BassBoost bassBoost;
    public Virtualizer virtualizer;
    /**
     * Number of bands the device equalizer reports; loops also stop at maxBands, so only the first
     * five bands get sliders.
     */
    public int bandCount;
    /**
     * Placeholder range until onViewCreated reads the real one from the Equalizer; minBandLevel
     * stays 0 until then.
     */
    public int maxBandLevel = 100;
    public Integer selectedPresetIndex;
    public int minBandLevel;
    /**
     * When true, saveSettings skips writing band values even while the Custom preset is selected.
     */
    public boolean presetChanged;

    public final int maxBands = 5;
    public final float knobSize = 140f;
    /**
     * Indexed by band number. Entries stay null until onViewCreated, or if the layout lacks that
     * slider, so each use checks for null.
     */
    public final VerticalSeekBar[] bandSeekBars = new VerticalSeekBar[maxBands];
    public final TextView[] bandLabels = new TextView[maxBands];
    /**
     * Filled with eleven entries in onViewCreated; onBandLevelChanged and saveSettings treat the
     * last one as the Custom preset.
     */
    public final ArrayList presets = new ArrayList();
    /** The page's view (getView()) under the name the code reads it by. */
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // Each required child below is looked up by id, and a missing one throws
        // NullPointerException naming the resource, so a layout without it fails at once.
        View view2 = inflater.inflate(2131558468, container, false);
        int sectionId = 2131361937;
        View sectionView = view2.findViewById(sectionId);
        if (sectionView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(sectionId)));
        }

        EqualizerBinding bodyBinding = EqualizerBinding.bind(sectionView);
        int headerId = 2131362082;
        View headerView = view2.findViewById(headerId);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(headerId)));
        }
        ViewUtils.bind(headerView);

        int controlsId = 2131362084;
        View controlsView = view2.findViewById(controlsId);
        if (controlsView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(controlsId)));
        }
        ControlBarBinding controlsBinding = ControlBarBinding.bind(controlsView);
        int scrollId = 2131362085;
        LockableScrollView scroll = (LockableScrollView) view2.findViewById(scrollId);
        if (scroll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(scrollId)));
        }
        int spectrumLeftId = 2131362451;
        LottieAnimationView spectrumLeft = (LottieAnimationView) view2.findViewById(spectrumLeftId);
        if(spectrumLeft == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(spectrumLeftId)));
        }
        int spectrumRightId = 2131362453;
        LottieAnimationView spectrumRight = (LottieAnimationView) view2.findViewById(spectrumRightId);
        if(spectrumRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(spectrumRightId)));
        }
        // Combines the root and the looked-up parts into one binding that the rest of the fragment
        // reads through getBinding.
        binding = new EqualizerBinding((ConstraintLayout) view2, bodyBinding, controlsBinding, scroll, spectrumLeft, spectrumRight);

        ConstraintLayout currentScene = (ConstraintLayout) getBinding().root;
        return currentScene;
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        rootView = view;
        try {
            // rootView is the view passed in, and each lookup falls back to null when it is
            // absent.
            bandSeekBars[0] = rootView != null ? (VerticalSeekBar) rootView.findViewById(2131362567) : null;
            bandLabels[0] = rootView != null ? (TextView) rootView.findViewById(2131361984) : null;
            bandSeekBars[1] = rootView != null ? (VerticalSeekBar) rootView.findViewById(2131362568) : null;
            bandLabels[1] = rootView != null ? (TextView) rootView.findViewById(2131361985) : null;
            bandSeekBars[2] = rootView != null ? (VerticalSeekBar) rootView.findViewById(2131362569) : null;
            bandLabels[2] = rootView != null ? (TextView) rootView.findViewById(2131361986) : null;
            bandSeekBars[3] = rootView != null ? (VerticalSeekBar) rootView.findViewById(2131362570) : null;
            bandLabels[3] = rootView != null ? (TextView) rootView.findViewById(2131361987) : null;
            bandSeekBars[4] = rootView != null ? (VerticalSeekBar) rootView.findViewById(2131362571) : null;
            bandLabels[4] = rootView != null ? (TextView) rootView.findViewById(2131361988) : null;

            // Frees any earlier Equalizer before creating a new one, so a re-created view does not
            // leave the old effect alive.
            if (equalizer != null) equalizer.release();
            // Priority 100 on audio session 0, the global output mix, so the bands affect all
            // playback rather than one player.
            equalizer = new Equalizer(100, 0);
            bandCount = equalizer.getNumberOfBands();

            // The range is [min, max] in millibels. For example, -1500..1500 gives a span of 3000,
            // which the percentage formula below divides by.
            short[] levelRange = equalizer.getBandLevelRange();
            minBandLevel = levelRange[0];
            maxBandLevel = levelRange[1];

            // Stops at whichever is smaller: the device's band count or the five slider slots.
            for (int index = 0; index < bandCount && index < maxBands; index++) {
                int freq = equalizer.getCenterFreq((short) index);
                 VerticalSeekBar seekBar = bandSeekBars[index];
                if (seekBar != null) {
                    // The fragment is its own press and release callback, and progress changes go
                    // through UiCallbackLambda.
                    seekBar.setOnPressListener(this);
                    seekBar.setOnReleaseListener(this);
                    seekBar.setOnProgressChangeListener(new UiCallbackLambda(0, this));
                }
                 TextView label = bandLabels[index];
                if (label != null) {
                    label.setText(AppUtils.formatFrequency(freq));
                }
            }

            // Cleared first so that building the view again does not append a second set of eleven
            // presets.
            presets.clear();
            presets.add(new PresetItem(getString(2131951877)));
            presets.add(new PresetItem(getString(2131951686)));
            presets.add(new PresetItem(getString(2131951712)));
            presets.add(new PresetItem(getString(2131951734)));
            presets.add(new PresetItem(getString(2131951735)));
            presets.add(new PresetItem(getString(2131951747)));
            presets.add(new PresetItem(getString(2131951751)));
            presets.add(new PresetItem(getString(2131951756)));
            presets.add(new PresetItem(getString(2131951907)));
            presets.add(new PresetItem(getString(2131951918)));
            presets.add(new PresetItem(getString(2131951710)));

        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        
        try {
            // The old effects are released before new ones replace them, so their native resources
            // are freed.
            if (BoosterEffect.loudnessEnhancer != null) BoosterEffect.loudnessEnhancer.release();
            if (this.bassBoost != null) this.bassBoost.release();
            if (this.virtualizer != null) this.virtualizer.release();
            
            BoosterEffect.loudnessEnhancer = new LoudnessEnhancer(0);
            BoosterEffect.loudnessEnhancer.setEnabled(true);
            // The target gain, in millibels, is the volume value from createMediaSession
            // multiplied by 100.
            BoosterEffect.loudnessEnhancer.setTargetGain(app.util2.AppUtils.createMediaSession(requireContext()).getVolume() * 100);
            // Both effects use priority 0 on session 0, the same global mix as the equalizer.
            this.bassBoost = new BassBoost(0, 0);
            this.virtualizer = new Virtualizer(0, 0);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        
        ((ImageView) ((EqualizerBinding) getBinding().body).scroll).post(new KnobResetRunnable(this, 0));
        ((ImageView) ((EqualizerBinding) getBinding().body).controls).post(new KnobResetRunnable(this, 1));
        
        // Runs only when "isInitBef" is still false, so the device's current values are copied
        // into the settings just once. saveSettings also sets that flag later.
        try {
            // First launch: store the device's current effect values as the saved settings
            if (!((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).getBoolean("isInitBef", false)) {
                ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putBoolean("isInitBef", true).apply();
                ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putBoolean("isEqOn", true).apply();
                
                if (bassBoost != null) {
                    // The rounded strength runs from 0 to 1000 and is stored divided by 10, so 550
                    // is saved as 55.
                    short strength = bassBoost.getRoundedStrength();
                    ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putInt("bbStrength", strength / 10).apply();
                } else {
                    ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putInt("bbStrength", (short)0 / 10).apply();
                }
                
                if (virtualizer != null) {
                    short strength = virtualizer.getRoundedStrength();
                    ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putInt("virStrength", strength / 10).apply();
                } else {
                    ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putInt("virStrength", 0).apply();
                }
                
                if (equalizer != null) {
                    // Maps a band level to a percentage centred at 50. With a range of
                    // -1500..1500, a level of 600 gives 600*100/3000+50 = 70, and -1500 gives 0. A
                    // band at or above bandCount stores a flat 50.
                    int gain0 = 0 < bandCount ? (equalizer.getBandLevel((short) 0) * 100 / (maxBandLevel - minBandLevel)) + 50 : 50;
                    ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putInt("eqBand0", gain0).apply();
                    
                    int gain1 = 1 < bandCount ? (equalizer.getBandLevel((short) 1) * 100 / (maxBandLevel - minBandLevel)) + 50 : 50;
                    ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putInt("eqBand1", gain1).apply();
                    
                    int gain2 = 2 < bandCount ? (equalizer.getBandLevel((short) 2) * 100 / (maxBandLevel - minBandLevel)) + 50 : 50;
                    ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putInt("eqBand2", gain2).apply();
                    
                    int gain3 = 3 < bandCount ? (equalizer.getBandLevel((short) 3) * 100 / (maxBandLevel - minBandLevel)) + 50 : 50;
                    ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putInt("eqBand3", gain3).apply();
                    
                    int gain4 = 4 < bandCount ? (equalizer.getBandLevel((short) 4) * 100 / (maxBandLevel - minBandLevel)) + 50 : 50;
                    ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putInt("eqBand4", gain4).apply();
                }
                
                SessionFactory.createMediaSession(requireContext()).J(0);
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }

        ((ConstraintLayout) ((ControlBarBinding) getBinding().controls).container).setOnClickListener(new DemoClickListener(0));
        ((HorizontalScrollView) ((ControlBarBinding) getBinding().controls).presetScroll).setOnTouchListener(new ActionTouchListener(0, this));
        ((ImageButton) ((ControlBarBinding) getBinding().controls).powerButton).setSelected(((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).getBoolean("isEqOn", true));

        ((ImageButton) ((ControlBarBinding) getBinding().controls).powerButton).setOnClickListener(new MultiClickListener(0, this));
        // Index 0 drives the bass knob and index 1 the virtualizer knob, matching the two
        // setOnProgressChangedListener calls below.
        bassProgressListener = new StrengthChangeListener(this, 0);
        virtualizerProgressListener = new StrengthChangeListener(this, 1);
        ((CircleProgressView) ((EqualizerBinding) getBinding().body).body).setOnProgressChangedListener(bassProgressListener);
        ((CircleProgressView) ((EqualizerBinding) getBinding().body).spectrumRight).setOnProgressChangedListener(virtualizerProgressListener);
        ((CircleProgressView) ((EqualizerBinding) getBinding().body).body).setOnKnobTouchListener(new KnobTouchListener(2, this));
        ((CircleProgressView) ((EqualizerBinding) getBinding().body).spectrumRight).setOnKnobTouchListener(new KnobTouchListener(4, this));
        ((RadioGroup) ((ControlBarBinding) getBinding().controls).presetGroup).setOnCheckedChangeListener(new PresetRadioListener(this));
        // Restores the saved preset position, which defaults to 0. getChildAt returns null for an
        // out-of-range position, so the instanceof check then skips the restore.
        View childAt = ((RadioGroup) ((ControlBarBinding) getBinding().controls).presetGroup).getChildAt(((SharedPreferences) SessionFactory.createMediaSession(requireActivity()).r).getInt("currentPresetPos", 0));
        if (childAt instanceof RadioButton) {
            // The flag is raised before setChecked, because checking the button fires the group's
            // PresetRadioListener.
            hasCheckedPreset = true;
            ((RadioButton) childAt).setChecked(true);
        }

        try {
            // Settings are applied to the effects first; the power state, the controls' enabled
            // state and the bar and knob views are then refreshed from the same stored values.
            AppUtils.applyEqualizerSettings(this);
            ((ImageButton) ((ControlBarBinding) getBinding().controls).powerButton).setSelected(((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).getBoolean("isEqOn", true));
            
            // "isEqOn" defaults to true, so a missing key leaves the controls enabled.
            if (((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).getBoolean("isEqOn", true)) {
                AppUtils.enableEqualizerControls(this);
            } else {
                AppUtils.disableEqualizerControls(this);
            }
            
            AppUtils.updateEqualizerBars(this);
            AppUtils.refreshBassBoostView(this);
            AppUtils.refreshVirtualizerView(this);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        
        // playingState is observed only when the host is a MainActivity that exposes it; any other
        // host skips this step.
        FragmentActivity act = getActivity();
        MainActivity ma = act instanceof MainActivity ? (MainActivity)act : null;
        if(ma != null) {
            MutableLiveData data = ma.playingState;
            if(data != null) {
                // Observing with the view's lifecycle owner stops updates at onDestroyView, while
                // the fragment object itself may live on.
                LifecycleOwner lifecycle = getViewLifecycleOwner();
                if (lifecycle == null) {
                    throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                } else {
                    ActionLambda action = new ActionLambda(0, this);
                    data.observe(lifecycle, new LambdaObserver(action, 1));
                }
            }
        }
    }

    /**
     * Called by the band sliders on press and release. It reads the value as a Number, ignores it
     * and returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }

    /** The context under the names the equalizer's helpers call it. */
    public final android.content.Context getAppContext() {
        return requireContext();
    }

    /**
     * Returns the same context as getAppContext. requireContext throws IllegalStateException when
     * the fragment is not attached.
     */
    public final android.content.Context getSessionContext() {
        return requireContext();
    }

    /**
     * Returns the same context again under the name the event helpers use.
     */
    public final android.content.Context getEventContext() {
        return requireContext();
    }

    /**
     * Returns null before onCreateView has run.
     */
    public final EqualizerBinding getBinding() {
        return this.binding;
    }


    /**
     * A band moved. Moved by hand while another preset is on, the bands become the Custom preset
     * (the last one); the Custom preset's bands are saved.
     */
    public final void onBandLevelChanged() {
        // The index of the last preset, which is 10 with the eleven entries built in
        // onViewCreated.
        int custom = presets.size() - 1;
        boolean byHand = false;
        // A band counts as moved by hand only if some slider is tracking a touch, so level changes
        // made by code leave byHand false.
        for (VerticalSeekBar bar : bandSeekBars) {
            byHand |= bar != null && bar.isTracking();
        }
        SharedPreferences prefs = (SharedPreferences) SessionFactory.createMediaSession(requireContext()).r;
        // For example, if the user drags a band while preset 3 is saved, the position becomes 10
        // and the Custom button is checked. If Custom is already selected, only the save at the
        // end runs.
        if (byHand && prefs.getInt("currentPresetPos", 0) != custom) {
            prefs.edit().putInt("currentPresetPos", custom).apply();
            // The position is already Custom here, so this call writes the current bands into the
            // Custom slots.
            saveSettings();
            hasCheckedPreset = true;
            ((RadioButton) ((RadioGroup) ((ControlBarBinding) getBinding().controls).presetGroup).getChildAt(custom)).setChecked(true);
        }
        saveSettings();
    }

    /**
     * Always stores "isInitBef" and the power button's selected state. The five band values are
     * written only while the Custom preset is selected and presetChanged is false, so applying
     * another preset never overwrites the Custom bands.
     */
    public final void saveSettings() {
        try {
            ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putBoolean("isInitBef", true).apply();
            ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putBoolean("isEqOn", ((ImageButton) ((ControlBarBinding) getBinding().controls).powerButton).isSelected()).apply();
            
            if (equalizer != null) {
                 int currentPresetPos = ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).getInt("currentPresetPos", 0);
                 if (currentPresetPos == presets.size() - 1 && !presetChanged) {
                    
                     // Uses the same percentage mapping as the first-launch copy, so both paths
                     // store matching values.
                     int gain0 = 0 < bandCount ? (equalizer.getBandLevel((short) 0) * 100 / (maxBandLevel - minBandLevel)) + 50 : 50;
                     ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putInt("eqBand0", gain0).apply();
                     
                     int gain1 = 1 < bandCount ? (equalizer.getBandLevel((short) 1) * 100 / (maxBandLevel - minBandLevel)) + 50 : 50;
                     ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putInt("eqBand1", gain1).apply();
                     
                     int gain2 = 2 < bandCount ? (equalizer.getBandLevel((short) 2) * 100 / (maxBandLevel - minBandLevel)) + 50 : 50;
                     ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putInt("eqBand2", gain2).apply();
                     
                     int gain3 = 3 < bandCount ? (equalizer.getBandLevel((short) 3) * 100 / (maxBandLevel - minBandLevel)) + 50 : 50;
                     ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putInt("eqBand3", gain3).apply();
                     
                     int gain4 = 4 < bandCount ? (equalizer.getBandLevel((short) 4) * 100 / (maxBandLevel - minBandLevel)) + 50 : 50;
                     ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).edit().putInt("eqBand4", gain4).apply();
                 }
            }
        } catch (Throwable th) {
            // Failures are wrapped and dropped here as well, so a failed save leaves only the keys
            // applied before it.
            ResultKt.createFailure(th);
        }
    }

    /**
     * Both spectrum animations play only when active is true, the spectrum setting is on and the
     * equalizer is powered. In every other case both are cancelled.
     */
    public final void updateAnimations(boolean active) {
        if (active && ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).getBoolean("isSpectrumEnabled", false) && ((SharedPreferences) SessionFactory.createMediaSession(requireContext()).r).getBoolean("isEqOn", true)) {
            ((LottieAnimationView) getBinding().spectrumLeft).playAnimation();
            ((LottieAnimationView) getBinding().spectrumRight).playAnimation();
        } else {
            ((LottieAnimationView) getBinding().spectrumLeft).cancelAnimation();
            ((LottieAnimationView) getBinding().spectrumRight).cancelAnimation();
        }
    }

}
