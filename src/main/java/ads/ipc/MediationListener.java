/*
 * Callbacks a mediation adapter listener receives for ad lifecycle, app events, metadata and
 * rewards. MediationListenerProxy implements each one as a single binder transaction that waits
 * for its reply.
 */
package ads.ipc;

import android.os.IInterface;
import ads.client.AdErrorParcel;

public interface MediationListener extends IInterface {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int err);

    void onAdFailedToShow(AdErrorParcel error);

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();

    void onAppEvent(String name, String data);

    void onMetadataReceived(MetadataInterface description, String mime);

    void onRewardEarned(String mime, int size);
}
