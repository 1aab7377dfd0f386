// Stand-in for a Google Mobile Ads SDK internal (IAdOverlayCreator proxy), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package ads.ipc;

import android.os.IBinder;

public final class AdOverlayCreatorProxy extends ProxyBase implements AdOverlayCreatorInterface {
    public AdOverlayCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator", 0);
    }
}
