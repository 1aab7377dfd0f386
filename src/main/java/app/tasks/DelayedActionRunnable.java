/*
 * run picks the star method by kind, always passing TRUE, and then asks the fragment to schedule
 * the next kind. Kinds 1 to 4 chain on to the next one; any other kind, including 5, selects five
 * stars and returns, which ends the sweep.
 */
package app.tasks;

import app.rating.RatingDialogFragment;

/**
 * The rating dialog's opening sweep: kind N fills the first N stars without touching the texts and
 * the face, then schedules kind N + 1, up to five.
 */
public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final RatingDialogFragment fragment;

    public DelayedActionRunnable(int kind, RatingDialogFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: fragment.selectOneStar(Boolean.TRUE); break;
            case 2: fragment.selectTwoStars(Boolean.TRUE); break;
            case 3: fragment.selectThreeStars(Boolean.TRUE); break;
            case 4: fragment.selectFourStars(Boolean.TRUE); break;
            // A kind of 0 or below also lands here, so it fills all five stars at once and stops.
            default: fragment.selectFiveStars(Boolean.TRUE); return;
        }
        fragment.scheduleAction(kind + 1);
    }
}
