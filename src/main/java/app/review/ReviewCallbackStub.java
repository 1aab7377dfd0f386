/*
 * A Binder stub for callbacks from the in-app review service: it registers under that service's
 * callback interface descriptor and holds the ReviewManager, a tagged logger and the
 * CompletionCallback.
 */
package app.review;

import binder.BinderStub;

import tasks.CompletionCallback;

import logging.TagLogger;

public final class ReviewCallbackStub extends BinderStub {

    public final com.google.android.play.core.review.ReviewManager manager;
    public final TagLogger logger;
    public final CompletionCallback callback;

    public ReviewCallbackStub(com.google.android.play.core.review.ReviewManager manager, CompletionCallback completionCallback) {
        TagLogger logger = new TagLogger("OnRequestInstallCallback");
        this.manager = manager;
        // attachInterface makes queryLocalInterface with this same descriptor return this object
        // directly.
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.logger = logger;
        this.callback = completionCallback;
    }

}
