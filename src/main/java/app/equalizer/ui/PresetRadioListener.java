/*
 * Responds to a preset chosen in the equalizer's radio group. It scrolls the bar to the button and
 * moves the visible label to the new button. It then saves the position and applies either the
 * matching built-in Equalizer preset or the custom settings. Work after the scroll runs inside try
 * blocks, so a failure there does not stop the analytics and bookkeeping that follow. The view id
 * of the choice is kept in selectedPresetIndex so the next change can blank the old label.
 */
package app.equalizer.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.Equalizer;
import storage.AppPreferences;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.util.Analytics;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Result;
import kotlin.Unit;


import prefs.Prefs;

import kotlin.jvm.internal.Intrinsics;

import app.views.ControlBarBinding;

import app.util.AppUtils;

public final class PresetRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final EqualizerFragment owner;

    public PresetRadioListener(EqualizerFragment equalizerFragment) {
        this.owner = equalizerFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        Object data;
        EqualizerFragment equalizerFragment = this.owner;
        Intrinsics.checkNotNullParameter(equalizerFragment, "$this_initClicks");
        // A checked id of -1 means the group's check was cleared, and nothing is done.
        if (i != -1) {
            AppCompatRadioButton radioButton = (AppCompatRadioButton) radioGroup.findViewById(i);
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ((ControlBarBinding) equalizerFragment.getBinding().controlBarBinding).scrollView;
            // The scroll is posted to the view's message queue, so it runs after this callback
            // returns; DeferredTask mode 0 places the button 200 px from the left edge.
            horizontalScrollView.post(new DeferredTask(equalizerFragment, 0, radioButton));
            View view = equalizerFragment.getView();
            AppPreferences preferences = null;
            // The button's position in the group decides the preset. If the fragment has no view,
            // indexOfChild(null) gives -1 and the list lookup throws into the outer catch.
            int indexOfChild = radioGroup.indexOfChild(view != null ? view.findViewById(i) : null);
            Intrinsics.checkNotNull(radioButton);
            Number number = equalizerFragment.selectedPresetIndex;
            // Only the selected button shows a label; the previously selected button, found by its
            // stored view id, is blanked.
            if (number != null) {
                ((AppCompatRadioButton) ((RadioGroup) ((ControlBarBinding) equalizerFragment.getBinding().controlBarBinding).presetGroup).findViewById(number.intValue())).setText("");
            }
            ArrayList<PresetItem> arrayList = equalizerFragment.presets;
            try {
                radioButton.setText(arrayList.get(indexOfChild).label);
                Context context = equalizerFragment.getContext();
                if (context != null) {
                    preferences = Prefs.getPreferences(context);
                }
                // The saved value is the child position, not the view id kept in
                // selectedPresetIndex.
                if (preferences != null) {
                    ((SharedPreferences) preferences.r).edit().putInt("currentPresetPos", indexOfChild).apply();
                }
                // The last entry is the custom preset, which has no built-in equalizer preset
                if (indexOfChild < arrayList.size() - 1) {
                    // Failures from the equalizer, from saving or from the bar refresh become a
                    // Result failure here and do not reach the outer catch.
                    try {
                        Equalizer equalizer = equalizerFragment.equalizer;
                        if (equalizer != null) {
                            equalizer.usePreset((short) indexOfChild);
                        }
                        equalizerFragment.saveSettings();
                        AppUtils.updateEqualizerBars(equalizerFragment);
                        data = Unit.INSTANCE;
                    } catch (Throwable th) {
                        data = ResultKt.createFailure(th);
                    }
                    Throwable error = data instanceof Result.Failure ? ((Result.Failure) data).exception : null;
                } else {
                    // presetChanged is true only while the custom settings are being saved and
                    // applied.
                    equalizerFragment.presetChanged = true;
                    equalizerFragment.saveSettings();
                    AppUtils.applyEqualizerSettings(equalizerFragment);
                    AppUtils.updateEqualizerBars(equalizerFragment);
                    equalizerFragment.presetChanged = false;
                }
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
            // A pending hasCheckedPreset flag, set by the power-button click, consumes this
            // change's analytics event. Otherwise the lowercase label plus "_clk" is logged; for
            // example, "Rock" becomes "rock_clk".
            if (equalizerFragment.hasCheckedPreset) {
                equalizerFragment.hasCheckedPreset = false;
            } else {
                Context context2 = equalizerFragment.getContext();
                if (context2 != null) {
                    String lowerCase = radioButton.getText().toString().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    Analytics.logEvent(context2, lowerCase.concat("_clk"));
                }
            }
            // Stored after logging so the next change can find and blank this button.
            equalizerFragment.selectedPresetIndex = Integer.valueOf(i);
        }
    }
}
