// Stand-in for Play services' AbstractSafeParcelable (com.google.android.gms.common.internal.safeparcel),
// the base of the SDK's ad parcels that the app's copy of the SDK code holds. No ad service exists here:
// it is a plain Parcelable base.
package safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
