// Stand-in for a Google Mobile Ads SDK internal (the background app-open load), which the app's copy of the SDK's
// AppOpenAd (I2.f_2) uses. No ad service exists here: it runs the loader.
package tasks;

import android.content.Context;

import requests.LoadRequest;

public final class TaskRunnable implements Runnable {
    private final Context context;
    private final LoadRequest request;
    private final y5.a_2 callback;

    public TaskRunnable(Context context, LoadRequest request, y5.a_2 callback, int variant) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new I2.j_2(context, request.details, callback).a();
    }
}
