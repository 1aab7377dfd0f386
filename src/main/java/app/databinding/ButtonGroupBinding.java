/*
 * Each of the four buttons is stored under three names at once: one by position and one for each
 * group. So firstButton, button100 and button125 are always the same view. The constructor takes
 * the buttons in order, and bind looks them up by the boost ids.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatToggleButton;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;

/**
 * View binding of a group of four toggle buttons on the volume page. In the volume group the
 * buttons are 100, 30, 60 and 0 %; in the boost group (bound with bind) 125, 250, 375 and 500 %.
 */
public final class ButtonGroupBinding {
    public final AppCompatToggleButton firstButton;
    public final AppCompatToggleButton secondButton;
    public final AppCompatToggleButton thirdButton;
    public final AppCompatToggleButton fourthButton;
    public final AppCompatToggleButton button100;
    public final AppCompatToggleButton button30;
    public final AppCompatToggleButton button60;
    public final AppCompatToggleButton button0;
    public final AppCompatToggleButton button125;
    public final AppCompatToggleButton button250;
    public final AppCompatToggleButton button375;
    public final AppCompatToggleButton button500;

    public ButtonGroupBinding(AppCompatToggleButton first, AppCompatToggleButton second,
                              AppCompatToggleButton third, AppCompatToggleButton fourth) {
        // The chained assignment gives all three fields the same reference. Which name fits
        // depends only on the group the caller bound: after bind, for example, button100 is the
        // 125 % button.
        this.firstButton = this.button100 = this.button125 = first;
        this.secondButton = this.button30 = this.button250 = second;
        this.thirdButton = this.button60 = this.button375 = third;
        this.fourthButton = this.button0 = this.button500 = fourth;
    }

    public static ButtonGroupBinding bind(View view) {
        // findViewById returns null for an id the view doesn't contain, so bind on a view without
        // the boost buttons yields null fields.
        return new ButtonGroupBinding(view.findViewById(R.id.boost125), view.findViewById(R.id.boost250),
                view.findViewById(R.id.boost375), view.findViewById(R.id.boost500));
    }
}
