/*
 * Wraps a loaded app-open ad binder together with a new full-screen content callback stub, and
 * starts app-open ad loads. loadAd checks its caller, initializes FlowSource, and then either
 * hands the request to a background executor or runs the load at once on the calling thread,
 * depending on two settings.
 */
package I2;

import ads.ipc.AppOpenAdProxy;
import ads.FlowSource;
import ads.FullScreenCallbackStub;
import ads.SubscriptionsContinuation;
import adutil.AdExecutors;
import android.content.Context;
import client.ClientSettings;
import common.Checks;
import requests.LoadRequest;
import tasks.TaskRunnable;

public final class f_2 {
    public final AppOpenAdProxy ad;
    public final FullScreenCallbackStub fullScreenCallback;

    public f_2(AppOpenAdProxy ad) {
        FullScreenCallbackStub callback = new FullScreenCallbackStub("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
        this.fullScreenCallback = callback;
        this.ad = ad;
    }

    public static void loadAd(Context context, LoadRequest request, y5.a_2 callback) {
        Checks.requireNonNull(context, "Context cannot be null.");
        Checks.requireMainThread("#008 Must be called on the main UI thread.");
        FlowSource.initialize(context);
        // Both the SubscriptionsContinuation setting and the background-load flag must be true to
        // take the background path. If either is false, the load runs synchronously below on the
        // main thread.
        if (((Boolean) SubscriptionsContinuation.setting.get()).booleanValue() && ((Boolean) ClientSettings.instance.flags.get(FlowSource.backgroundLoadFlag)).booleanValue()) {
            AdExecutors.background.execute(new TaskRunnable(context, request, callback, 19));
            return;
        }
        new j_2(context, request.details, callback).a();
    }
}
