/*
 * Handles the completed task that yields a ReviewInfo. On success that ReviewInfo goes straight to
 * launchReviewFlow on the stored activity; on failure the exception is only logged as a warning.
 */
package app.rating;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/** When the review request completes, launches the review flow on the activity. */
public final class ReviewResultListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final Activity activity;
    public final Object extra;
    public final int kind;

    public ReviewResultListener(ReviewManager manager, Activity activity, Object extra, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, since it throws for a failed task. The
            // launch's own task is not observed, so this code never learns whether a review
            // appeared.
            manager.launchReviewFlow(activity, task.getResult());
        } else {
            Log.w("ReviewResultListener", "review request failed", task.getException());
        }
    }
}
