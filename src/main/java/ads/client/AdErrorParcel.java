/*
 * Carries one ad error across a binder boundary as a safe-parcel object. writeToParcel writes the
 * code, type, message and timestamp as numbered fields, and toError turns the same code and
 * message into a LoadAdError for the app's load callback.
 */
package ads.client;

import app.util.AppUtils;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.ads.LoadAdError;
import safeparcel.AbstractSafeParcelable;

public final class AdErrorParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new AdParcelCreator(8);
    public final int errorCode;
    public final int errorType;
    public final String errorMessage;
    public final long timestamp;

    public AdErrorParcel(int errorCode, int errorType, long timestamp, String errorMessage) {
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Every field write must sit between beginObjectHeader and finishObjectHeader, which takes
        // back the start position returned here. The ids 1 to 4 and the 4- or 8-byte sizes must
        // stay in step with the reader built by CREATOR.
        int beginHeader = AppUtils.beginObjectHeader(dest, 20293);
        AppUtils.writeShortHeader(dest, 1, 4);
        dest.writeInt(this.errorCode);
        AppUtils.writeShortHeader(dest, 2, 4);
        dest.writeInt(this.errorType);
        AppUtils.writeString(dest, 3, this.errorMessage);
        AppUtils.writeShortHeader(dest, 4, 8);
        dest.writeLong(this.timestamp);
        AppUtils.finishObjectHeader(dest, beginHeader);
    }

    /** The error as the ad load callback is told it. */
    public final LoadAdError toError() {
        // errorType and timestamp are not passed on; only the code and message reach the
        // LoadAdError, with a fixed domain string.
        return new LoadAdError(this.errorCode, this.errorMessage, "com.google.android.gms.ads");
    }

}
