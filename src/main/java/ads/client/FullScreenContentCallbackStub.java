/*
 * Receives full-screen ad events over binder and forwards them to a FullScreenContentCallback.
 * Code 1 means the ad failed to show, with an error read from an AdResultParcel; 2 means it
 * showed, 3 that it was dismissed, and 5 that it was clicked. Code 4 is accepted without any call.
 * Known codes get a no-exception reply and return true, and any other code returns false.
 */
package ads.client;

import ads.ipc.ParcelHelper;
import ads.ipc.StubBase;
import android.os.Parcel;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenContentCallbackStub extends StubBase implements FullScreenContentCallbackInterface {

    public final FullScreenContentCallback callback;

    public FullScreenContentCallbackStub(FullScreenContentCallback callback) {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
        this.callback = callback;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1:
                // The error parcel is read and the read finished before the null check, so code 1
                // consumes its payload even when no callback is set.
                AdResultParcel adResultParcel = (AdResultParcel) ParcelHelper.readParcelable(parcel, AdResultParcel.CREATOR);
                ParcelHelper.finishRead(parcel);
                FullScreenContentCallback fullScreenContentCallback = this.callback;
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(adResultParcel.getError());
                }
                break;
            case 2:
                FullScreenContentCallback fullScreenContentCallback2 = this.callback;
                if (fullScreenContentCallback2 != null) {
                    fullScreenContentCallback2.onAdShowedFullScreenContent();
                }
                break;
            case 3:
                FullScreenContentCallback fullScreenContentCallback3 = this.callback;
                if (fullScreenContentCallback3 != null) {
                    fullScreenContentCallback3.onAdDismissedFullScreenContent();
                    break;
                }
                break;
            // Code 4 triggers no callback but is still acknowledged with a reply, unlike unknown
            // codes, which return false.
            case 4:
                break;
            case 5:
                FullScreenContentCallback fullScreenContentCallback5 = this.callback;
                if (fullScreenContentCallback5 != null) {
                    fullScreenContentCallback5.onAdClicked();
                }
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
