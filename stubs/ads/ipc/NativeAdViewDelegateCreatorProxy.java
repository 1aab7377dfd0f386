// Stand-in for a Google Mobile Ads SDK internal (INativeAdViewDelegateCreator proxy), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package ads.ipc;

import android.os.IBinder;

public final class NativeAdViewDelegateCreatorProxy extends ProxyBase implements NativeAdViewDelegateCreatorInterface {
    public NativeAdViewDelegateCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator", 0);
    }
}
