/*
 * Binder interface with a single call, onAdClicked, used to report an ad click to a listener.
 */
package ads.client;

import android.os.IInterface;

public interface AdListenerInterface extends IInterface {
    void onAdClicked();
}
