/*
 * Sends each MediationListener callback across a binder as one transaction whose code picks the
 * method, with arguments written after the interface token. Every call goes through
 * transactAndRecycle. That helper waits for the reply, recycles both parcels, and rethrows a
 * RemoteException unchecked.
 */
package ads.ipc;

import android.os.IBinder;
import android.os.Parcel;
import ads.client.AdErrorParcel;

public final class MediationListenerProxy extends ProxyBase implements MediationListener {
    public MediationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 0);
    }

    @Override
    public final void onAdClicked() {
        // The transaction codes are fixed by the remote interface; changing one routes the call to
        // a different remote method.
        transactAndRecycle(createInterfaceParcel(), 8);
    }

    @Override
    public final void onAdClosed() {
        transactAndRecycle(createInterfaceParcel(), 2);
    }

    @Override
    public final void onAdFailedToLoad(int err) {
        Parcel p = createInterfaceParcel();
        p.writeInt(err);
        transactAndRecycle(p, 3);
    }

    @Override
    public final void onAdLeftApplication() {
        transactAndRecycle(createInterfaceParcel(), 6);
    }

    @Override
    public final void onAdLoaded() {
        transactAndRecycle(createInterfaceParcel(), 1);
    }

    @Override
    public final void onAdOpened() {
        transactAndRecycle(createInterfaceParcel(), 5);
    }

    @Override
    public final void onAdFailedToShow(AdErrorParcel error) {
        Parcel p = createInterfaceParcel();
        ParcelHelper.writeParcelable(p, error);
        transactAndRecycle(p, 23);
    }

    @Override
    public final void onAppEvent(String name, String data) {
        Parcel p = createInterfaceParcel();
        p.writeString(name);
        p.writeString(data);
        transactAndRecycle(p, 9);
    }

    @Override
    public final void onMetadataReceived(MetadataInterface description, String mime) {
        Parcel p = createInterfaceParcel();
        ParcelHelper.writeInterface(p, description);
        p.writeString(mime);
        transactAndRecycle(p, 10);
    }

    @Override
    public final void onRewardEarned(String mime, int size) {
        Parcel p = createInterfaceParcel();
        // The parcel holds size before mime, the reverse of the parameter list. Keep this order,
        // because a binder reader takes fields strictly in sequence.
        p.writeInt(size);
        p.writeString(mime);
        transactAndRecycle(p, 22);
    }
}
