/*
 * Binder interface with a single call that sends an AdRequestParcel to the remote side.
 */
package ads.client;

import android.os.IInterface;

public interface AdRequestInterface extends IInterface {
    void sendAdRequest(AdRequestParcel adRequestParcel);
}
