// Stand-in for a Google Mobile Ads SDK internal (IVideoLifecycleCallbacks proxy), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package client;

import ads.ipc.ProxyBase;
import android.os.IBinder;

public final class VideoLifecycleProxy extends ProxyBase {
    public VideoLifecycleProxy(IBinder binder, String descriptor, int variant) {
        super(binder, descriptor, variant);
    }
}
