// Stand-in for a Google Mobile Ads SDK internal (IOutOfContextTesterCreator proxy), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package ads.client;

import ads.ipc.ProxyBase;
import android.os.IBinder;

public final class OutOfContextTesterCreatorProxy extends ProxyBase {
    public OutOfContextTesterCreatorProxy(IBinder binder, String descriptor, int variant) {
        super(binder, descriptor, variant);
    }
}
