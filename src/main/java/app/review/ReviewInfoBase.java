/*
 * Parcelable form of ReviewInfo: writeToParcel writes the pending intent and then the no-op flag
 * as 1 or 0, and CREATOR has to read them back in that order.
 */
package app.review;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

/** Parcelable base of {@link ReviewInfo}; the only subclass is {@link ReviewInfo}. */
public abstract class ReviewInfoBase implements Parcelable {

    /**
     * CREATOR is the static field name Android looks up to rebuild Parcelable instances.
     */
    public static final Parcelable.Creator<ReviewInfoBase> CREATOR = new ParcelCreator(14);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ReviewInfo reviewInfo = (ReviewInfo) this;
        parcel.writeParcelable(reviewInfo.pendingIntent, 0);
        parcel.writeInt(reviewInfo.isNoOp ? 1 : 0);
    }
}
