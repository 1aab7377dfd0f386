/*
 * Handles clicks on the feedback screen, with action choosing the effect: actions 0 to 5 toggle
 * the activated state of option layouts 1 to 6, action 6 submits the feedback, and any other value
 * goes back. Toggling flips isActivated, so two clicks restore the original state, and the
 * activated flag is the only per-option selection state kept here. A layout field that is null
 * makes its click do nothing.
 */
package app.booster.callbacks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.FeedBackActivity;

public final class FeedBackClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the same class serves every control on the screen, one
     * instance per action.
     */
    public final int action;
    /**
     * Screen whose option layouts and feedback methods the branches use.
     */
    public final FeedBackActivity activity;

    public FeedBackClickListener(FeedBackActivity feedBackActivity, int i) {
        this.action = i;
        this.activity = feedBackActivity;
    }

    @Override
    public final void onClick(View view) {
        FeedBackActivity feedBackActivity = activity;
        switch (action) {
            case 0:
                int i = FeedBackActivity.INITIAL_STATE;
                // The this$0 check throws if the activity reference is null, before any view is
                // touched.
                Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
                View feedBackOption1Layout = feedBackActivity.optionLayout1;
                if (feedBackOption1Layout != null) {
                    // Flips the activated flag, which drives the layout's activated-state
                    // appearance, so it shows as selected or unselected.
                    feedBackOption1Layout.setActivated(!feedBackOption1Layout.isActivated());
                    return;
                }
                return;
            case 1:
                int i2 = FeedBackActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
                View feedBackOption2Layout = feedBackActivity.optionLayout2;
                if (feedBackOption2Layout != null) {
                    feedBackOption2Layout.setActivated(!feedBackOption2Layout.isActivated());
                    return;
                }
                return;
            case 2:
                int i3 = FeedBackActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
                View feedBackOption3Layout = feedBackActivity.optionLayout3;
                if (feedBackOption3Layout != null) {
                    feedBackOption3Layout.setActivated(!feedBackOption3Layout.isActivated());
                    return;
                }
                return;
            case 3:
                int i4 = FeedBackActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
                View feedBackOption4Layout = feedBackActivity.optionLayout4;
                if (feedBackOption4Layout != null) {
                    feedBackOption4Layout.setActivated(!feedBackOption4Layout.isActivated());
                    return;
                }
                return;
            case 4:
                int i5 = FeedBackActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
                View feedBackOption5Layout = feedBackActivity.optionLayout5;
                if (feedBackOption5Layout != null) {
                    feedBackOption5Layout.setActivated(!feedBackOption5Layout.isActivated());
                    return;
                }
                return;
            case 5:
                int i6 = FeedBackActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
                View feedBackOption6Layout = feedBackActivity.optionLayout6;
                if (feedBackOption6Layout != null) {
                    feedBackOption6Layout.setActivated(!feedBackOption6Layout.isActivated());
                    return;
                }
                return;
            case 6:
                int i7 = FeedBackActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
                // Same submit path as the keyboard done action.
                feedBackActivity.sendFeedback();
                return;
            default:
                int i8 = FeedBackActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
                // Any action above 6, or negative, leaves the screen through back handling.
                feedBackActivity.onBackPressed();
                return;
        }
    }
}
