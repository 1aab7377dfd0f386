/*
 * Client-side proxy built on ProxyBase with a caller-chosen descriptor and variant. sendAdRequest
 * writes the request into a fresh request parcel and sends it as transaction code 1.
 */
package ads.client;

import ads.ipc.ParcelHelper;
import ads.ipc.ProxyBase;
import android.os.IBinder;
import android.os.Parcel;

public final class AdRequestProxy extends ProxyBase implements AdRequestInterface {

    public AdRequestProxy(IBinder remote, String descriptor, int variant) {
        super(remote, descriptor, variant);
    }

    @Override
    public final void sendAdRequest(AdRequestParcel adRequestParcel) {
        Parcel requestParcel = createRequestParcel();
        ParcelHelper.writeParcelable(requestParcel, adRequestParcel);
        transactAndRecycle(requestParcel, 1);
    }

}
