/*
 * Lets the keyboard's done action submit the feedback form, sharing the submit path with the send
 * button.
 */
package app.booster.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.FeedBackActivity;

public final class FeedBackEditorActionListener implements TextView.OnEditorActionListener {
    public final FeedBackActivity activity;

    public FeedBackEditorActionListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the "done" IME action
        if (i == 6) {
            int i2 = FeedBackActivity.INITIAL_STATE;
            this.activity.sendFeedback();
            // Returning true marks the action as handled; other actions return false so the
            // default editor behavior runs.
            return true;
        }
        return false;
    }
}
