// Stand-in for a Google Mobile Ads SDK internal (IFullScreenContentCallback binder interface), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package ads.client;

import android.os.IInterface;

public interface FullScreenContentCallbackInterface extends IInterface {
}
