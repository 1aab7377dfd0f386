// Stand-in for a Google Mobile Ads SDK internal (IAdLoaderBuilderCreator proxy), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package ads.client;

import ads.ipc.ProxyBase;
import android.os.IBinder;

public final class AdLoaderBuilderCreatorStub extends ProxyBase {
    public AdLoaderBuilderCreatorStub(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator", 0);
    }
}
