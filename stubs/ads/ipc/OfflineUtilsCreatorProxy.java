// Stand-in for a Google Mobile Ads SDK internal (IOfflineUtilsCreator proxy), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package ads.ipc;

import android.os.IBinder;

public final class OfflineUtilsCreatorProxy extends ProxyBase implements OfflineUtilsCreatorInterface {
    public OfflineUtilsCreatorProxy(IBinder binder, String descriptor, int variant) {
        super(binder, descriptor, variant);
    }
}
