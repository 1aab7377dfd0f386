// Stand-in for a Google Mobile Ads SDK internal (an ad request parcel field type), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package ads.client;

import android.os.Parcel;

import safeparcel.AbstractSafeParcelable;

public final class SearchParams extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
