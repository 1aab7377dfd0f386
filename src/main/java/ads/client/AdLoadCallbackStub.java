/*
 * Receives ad-load results over binder and forwards them to an AdLoadCallback. Code 1 reports
 * success with the AdData given at construction, and code 2 reads an AdResultParcel and reports
 * failure with its data. Handled codes write a no-exception reply and return true; any other code
 * returns false without a reply.
 */
package ads.client;

import ads.ipc.AdData;
import ads.ipc.ParcelHelper;
import ads.ipc.StubBase;
import android.os.Parcel;
import com.google.android.gms.ads.AdLoadCallback;

public final class AdLoadCallbackStub extends StubBase implements AdLoadCallbackInterface {

    public final AdLoadCallback listener;
    public final AdData adData;

    public AdLoadCallbackStub(AdLoadCallback listener, AdData adData) {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        this.listener = listener;
        this.adData = adData;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                // Success carries no payload. The loaded ad is the adData held since construction,
                // and nothing is called if either the listener or adData is null.
                AdLoadCallback adLoadCallback = this.listener;
                if (adLoadCallback != null) {
                    AdData data2 = this.adData;
                    if (data2 != null) {
                        adLoadCallback.onAdLoaded(data2);
                        break;
                    }
                }
                break;
            case 2:
                // The result is read and the read finished whether or not a listener is set, so
                // the payload is consumed before the null check.
                AdResultParcel resultParcel = (AdResultParcel) ParcelHelper.readParcelable(data, AdResultParcel.CREATOR);
                ParcelHelper.finishRead(data);
                AdLoadCallback adLoadCallback2 = this.listener;
                if (adLoadCallback2 != null) {
                    adLoadCallback2.onAdFailedToLoad(resultParcel.getData());
                    break;
                }
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

}
