// Stand-in for a Play In-App Review library internal: the parcel creator of its review info, which
// reads what ReviewInfoBase writes (the pending intent, then the no-op flag).
package parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.review.ReviewInfo;
import app.review.ReviewInfoBase;

public final class ParcelCreator implements Parcelable.Creator<ReviewInfoBase> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ReviewInfoBase createFromParcel(Parcel source) {
        PendingIntent pendingIntent = source.readParcelable(PendingIntent.class.getClassLoader());
        return new ReviewInfo(pendingIntent, source.readInt() != 0);
    }

    @Override
    public ReviewInfoBase[] newArray(int size) {
        return new ReviewInfoBase[size];
    }
}
