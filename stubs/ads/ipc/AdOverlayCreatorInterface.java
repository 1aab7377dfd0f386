// Stand-in for a Google Mobile Ads SDK internal (IAdOverlayCreator interface), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package ads.ipc;

import android.os.IInterface;

public interface AdOverlayCreatorInterface extends IInterface {
}
