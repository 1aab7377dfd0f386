// Stand-in for a Google Mobile Ads SDK internal (the ad error parcel of a failed load or show), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it carries the error as the stand-in's LoadAdError.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.LoadAdError;

public final class AdResultParcel implements Parcelable {
    public static final Parcelable.Creator<AdResultParcel> CREATOR = new Parcelable.Creator<AdResultParcel>() {
        @Override
        public AdResultParcel createFromParcel(Parcel source) {
            return new AdResultParcel(source.readInt(), source.readString());
        }

        @Override
        public AdResultParcel[] newArray(int size) {
            return new AdResultParcel[size];
        }
    };

    private final int code;
    private final String message;

    public AdResultParcel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error of a failed load. */
    public LoadAdError getData() {
        // The domain is fixed here, while the SDK's own error parcel carries its own domain.
        return new LoadAdError(code, message, "com.google.android.gms.ads");
    }

    /** The error of a failed show. */
    public LoadAdError getError() {
        return getData();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }
}
