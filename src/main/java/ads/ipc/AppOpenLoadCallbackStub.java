/*
 * Binder stub that receives app-open load results: a loaded ad binder, an int that is read and
 * dropped, or an error parcel. A loaded ad reaches the callback wrapped in f_2 via p, and an error
 * arrives converted via o. With a null callback, each result is read and then ignored.
 */
package ads.ipc;

import I2.f_2;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import ads.client.AdErrorParcel;

public final class AppOpenLoadCallbackStub extends StubBase implements BandProgressListener {
    public final y5.a_2 callback;

    public AppOpenLoadCallbackStub(y5.a_2 callback, String descriptor) {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
        this.callback = callback;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        y5.a_2 cb = callback;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                AdErrorParcel error = (AdErrorParcel) ParcelHelper.readParcelable(data, AdErrorParcel.CREATOR);
                ParcelHelper.finishRead(data);
                if (cb != null) cb.o(error.toError());
            } else {
                data.readInt();
                ParcelHelper.finishRead(data);
            }
        } else {
            // queryLocalInterface returns the same-process object when the ad lives here;
            // otherwise a new proxy wraps the remote binder. A null binder leaves ad null, and f_2
            // is still built around it.
            IBinder binder = data.readStrongBinder();
            AppOpenAdProxy ad = null;
            if (binder != null) {
                IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                if (iface instanceof AppOpenAdProxy) {
                    ad = (AppOpenAdProxy) iface;
                } else {
                    ad = new AppOpenAdProxy(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd", 0);
                }
            }
            ParcelHelper.finishRead(data);
            if (cb != null) cb.p(new f_2(ad));
        }
        // Codes 1 to 3 all end with a no-exception reply header and return true.
        reply.writeNoException();
        return true;
    }
}
