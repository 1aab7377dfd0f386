// Stand-in for a Google Mobile Ads SDK internal (the parcel creator of the ad request, info and error parcels), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: no ad service sends these parcels, so none is read back: reading one fails.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdParcelCreator implements Parcelable.Creator {
    public final int kind;

    public AdParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException("no ad service here: ad parcel " + kind + " is not read");
    }

    @Override
    public Object[] newArray(int size) {
        return new Parcelable[size];
    }
}
