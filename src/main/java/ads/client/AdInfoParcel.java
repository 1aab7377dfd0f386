/*
 * Holds the metadata of one ad response and writes it as a safe-parcel object with field ids 1 to
 * 8. The metadata is an ad unit id, a timestamp, the nested AdResultParcel, an extras Bundle and
 * four more strings. Objects are read back through CREATOR, an AdParcelCreator built with 9.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppUtils;
import safeparcel.AbstractSafeParcelable;

public final class AdInfoParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AdInfoParcel> CREATOR = new AdParcelCreator(9);
    public final String adUnitId;
    public final long timestamp;
    public final AdResultParcel response;
    public final Bundle extras;
    public final String requestId;
    public final String mediationId;
    public final String adUnit;
    public final String signature;

    public AdInfoParcel(String adUnitId, long timestamp, AdResultParcel response, Bundle extras, String requestId, String mediationId, String adUnit, String signature) {
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
        this.response = response;
        this.extras = extras;
        this.requestId = requestId;
        this.mediationId = mediationId;
        this.adUnit = adUnit;
        this.signature = signature;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header opened here is closed by finishObjectHeader with the returned position, so
        // every field write below must stay between the two calls.
        int beginHeader = AppUtils.beginObjectHeader(dest, 20293);
        AppUtils.writeString(dest, 1, this.adUnitId);
        // The timestamp is the only field given an explicit short header, sized 8 for the raw long
        // that follows. The other fields go through AppUtils helpers that take just their id.
        AppUtils.writeShortHeader(dest, 2, 8);
        dest.writeLong(this.timestamp);
        // The nested response is written with the caller's flags passed through unchanged.
        AppUtils.writeParcelable(dest, 3, this.response, flags);
        AppUtils.writeBundle(dest, 4, this.extras);
        AppUtils.writeString(dest, 5, this.requestId);
        AppUtils.writeString(dest, 6, this.mediationId);
        AppUtils.writeString(dest, 7, this.adUnit);
        AppUtils.writeString(dest, 8, this.signature);
        AppUtils.finishObjectHeader(dest, beginHeader);
    }

}
