/*
 * A ResultReceiver that completes its CompletionCallback with null whenever a result arrives,
 * ignoring the result code and bundle. The handler passed in chooses the thread that runs
 * onReceiveResult.
 */
package app.review;

import tasks.CompletionCallback;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class ReviewResultReceiver extends ResultReceiver {

    public final CompletionCallback callback;

    public ReviewResultReceiver(Handler handler, CompletionCallback completionCallback) {
        super(handler);
        this.callback = completionCallback;
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        this.callback.complete(null);
    }
}
