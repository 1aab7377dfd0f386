/*
 * Client-side proxy for a remote ad listener. onAdClicked sends transaction code 2 through
 * ProxyBase, which is built with the listener interface descriptor and variant 0.
 */
package ads.client;

import ads.ipc.ProxyBase;
import android.os.IBinder;
import android.os.Parcel;

public final class AdListenerProxy extends ProxyBase implements AdListenerInterface {

    public AdListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdListener", 0);
    }

    @Override
    public final void onAdClicked() {
        Parcel requestParcel = createRequestParcel();
        // The int 1 is written after the request header and before the transaction is sent.
        requestParcel.writeInt(1);
        transactAndRecycle(requestParcel, 2);
    }
}
