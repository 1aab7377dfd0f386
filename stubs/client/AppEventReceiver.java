// Stand-in for a Google Mobile Ads SDK internal (IAppEventListener), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package client;

import android.os.IInterface;

public interface AppEventReceiver extends IInterface {
}
