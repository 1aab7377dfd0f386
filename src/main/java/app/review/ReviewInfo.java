/*
 * An immutable value for a review flow: a non-null pending intent plus a no-op flag, with value
 * equality, hashing and a readable string. ReviewInfoBase writes these two fields to a Parcel.
 */
package app.review;

import android.app.PendingIntent;

public final class ReviewInfo extends ReviewInfoBase {

    public final PendingIntent pendingIntent;

    public final boolean isNoOp;

    public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
        // Rejecting null here lets equals, hashCode and toString use pendingIntent without checks.
        if (pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        }
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ReviewInfoBase) {
            ReviewInfoBase reviewInfoBase = (ReviewInfoBase) o;
            // Relies on every ReviewInfoBase being a ReviewInfo; for any other subclass the cast
            // throws ClassCastException.
            return this.pendingIntent.equals(((ReviewInfo) reviewInfoBase).pendingIntent) && this.isNoOp == ((ReviewInfo) reviewInfoBase).isNoOp;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The boolean hashes as 1231 for true and 1237 for false, like Boolean.hashCode. For
        // example, isNoOp true gives ((h ^ 1000003) * 1000003) ^ 1231.
        return (((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != this.isNoOp ? 1237 : 1231));
    }

    @Override
    public final String toString() {
        return "ReviewInfo{pendingIntent=" + this.pendingIntent.toString() + ", isNoOp=" + this.isNoOp + "}";
    }
}
