/*
 * Closes the volume-changed screen from either of its controls; action 0 and every other value run
 * the same finish.
 */
package app.booster.callbacks;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.VolumeChangedActivity;

public final class VolumeChangedClickListener implements View.OnClickListener {
    /**
     * Selects a branch, though both branches only finish the activity.
     */
    public final int action;
    public final VolumeChangedActivity activity;

    public VolumeChangedClickListener(VolumeChangedActivity volumeChangedActivity, int i) {
        this.action = i;
        this.activity = volumeChangedActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (action) {
            case 0:
                int i = VolumeChangedActivity.DEFAULT_STATE;
                // Throws if the activity reference is null, before finishing.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                int i2 = VolumeChangedActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
        }
    }
}
