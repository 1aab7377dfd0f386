/*
 * Routes clicks from several screens through one listener chosen by mode, casting the stored
 * target to the type that mode expects. Mode 0 toggles the equalizer power button and persists the
 * new state. It also updates animations according to whether playback is on, logs the click, and
 * enables or disables the controls. Other modes leave the demo or permission-hint screens, clear a
 * text field, trigger an action, or show and hide a password while keeping the cursor in place.
 * The text-editing modes notify their target through onChanged() after changing its view.
 */
package app.equalizer.ui;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import androidx.fragment.app.FragmentActivity;

import app.util.Analytics;
import com.google.android.material.datepicker.n_2;

import inputs.ActionTarget;
import inputs.ClearableInput;
import inputs.PurchasesAction;


import prefs.Prefs;

import kotlin.jvm.internal.Intrinsics;

import app.views.ControlBarBinding;

import app.util.AppUtils;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.DemoActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.NotifListenerPermiHintActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;

public final class MultiClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Cast in onClick to the type its mode requires; a mismatch throws ClassCastException on the
     * first click.
     */
    public final Object target;

    public MultiClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity;
        MutableLiveData mutableLiveData;
        boolean isPlaying;
        Object obj = null;
        switch (this.mode) {
            case 0:
                EqualizerFragment equalizerFragment = (EqualizerFragment) this.target;
                Intrinsics.checkNotNullParameter(equalizerFragment, "$this_initClicks");
                ControlBarBinding controlBarBinding = (ControlBarBinding) equalizerFragment.getBinding().controlBarBinding;
                ImageButton powerButton = (ImageButton) controlBarBinding.powerButton;
                // The new state is the inverse of the button's current selection, and it is stored
                // under "isEqOn" right after the button flips, so the saved setting follows the
                // visible state.
                boolean z = !powerButton.isSelected();
                powerButton.setSelected(z);
                ((SharedPreferences) Prefs.getPreferences(equalizerFragment.getSessionContext()).r).edit().putBoolean("isEqOn", z).apply();
                // Only a MainActivity host supplies playback state; any other host, or none,
                // leaves isPlaying false.
                FragmentActivity hostActivity = equalizerFragment.getActivity();
                if (hostActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) hostActivity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null && (mutableLiveData = mainActivity.playingState) != null) {
                    // B_2.k marks a value that has not been set yet
                    Object value = mutableLiveData.getValue();
                    // areEqual treats null or any non-Boolean value as not playing.
                    isPlaying = Intrinsics.areEqual(value, Boolean.TRUE);
                } else {
                    isPlaying = false;
                }
                equalizerFragment.updateAnimations(isPlaying);
                // Reads the selection that was just set, so this branch follows the new state z.
                if (((ImageButton) controlBarBinding.powerButton).isSelected()) {
                    Analytics.logEvent(equalizerFragment.getEventContext(), "power_on_clk");
                    AppUtils.enableEqualizerControls(equalizerFragment);
                } else {
                    Analytics.logEvent(equalizerFragment.getEventContext(), "power_off_clk");
                    AppUtils.disableEqualizerControls(equalizerFragment);
                }
                // When this flag is true, PresetRadioListener skips the analytics event for its
                // next check change and resets the flag to false.
                equalizerFragment.hasCheckedPreset = ((ImageButton) controlBarBinding.powerButton).isSelected();
                return;
            case 1:
                ((n_2) this.target).S();
                throw null;
            case 2:
                DemoActivity this$0 = (DemoActivity) this.target;
                int i = DemoActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Analytics.logEvent(this$0, "skip_demo");
                this$0.onBackPressed();
                return;
            case 3:
                NotifListenerPermiHintActivity this$02 = (NotifListenerPermiHintActivity) this.target;
                int i2 = NotifListenerPermiHintActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.onBackPressed();
                return;
            case 4:
                ClearableInput clearableInput = (ClearableInput) this.target;
                EditText editText = clearableInput.textField;
                // With no field, neither the clear nor onChanged() happens.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Editable.clear() empties the text in place rather than replacing the
                        // Editable.
                        text.clear();
                    }
                    clearableInput.onChanged();
                    return;
                }
                return;
            case 5:
                ActionTarget actionTarget = (ActionTarget) this.target;
                actionTarget.trigger();
                return;
            default:
                PurchasesAction purchasesAction = (PurchasesAction) this.target;
                TextView textView = purchasesAction.passwordField;
                if (textView != null) {
                    // The cursor position is read before the transformation method changes and
                    // reapplied afterwards, so the cursor stays where the user left it.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = purchasesAction.passwordField;
                    // A PasswordTransformationMethod means the text is masked, so removing it
                    // reveals the text; any other state, including no method, masks it.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        purchasesAction.passwordField.setTransformationMethod(null);
                    } else {
                        purchasesAction.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd() returns -1 when there is no selection, and that value is
                    // skipped rather than restored.
                    if (selectionEnd >= 0) {
                        purchasesAction.passwordField.setSelection(selectionEnd);
                    }
                    purchasesAction.onChanged();
                    return;
                }
                return;
        }
    }
}
