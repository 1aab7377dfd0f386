/*
 * A click listener that performs no action in any mode; nonzero modes only read a static
 * DemoActivity field before returning.
 */
package app.equalizer.ui;

import android.view.View;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.DemoActivity;

public final class DemoClickListener implements View.OnClickListener {
    /**
     * onClick distinguishes only between zero and nonzero values.
     */
    public final int mode;

    public DemoClickListener(int i) {
        this.mode = i;
    }

    private final void handleClick(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                return;
            default:
                int i = DemoActivity.INITIAL_STATE;
                return;
        }
    }
}
