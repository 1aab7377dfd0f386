// Stand-in for a Google Mobile Ads SDK internal (the app-open ad's full-screen callback binder, holding the app's callback), which the app's copy of the SDK's
// AppOpenAd (I2.f_2) uses. No ad service exists here: no ad is shown, so no event comes.
package ads;

import android.os.Parcel;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.ipc.StubBase;

public final class FullScreenCallbackStub extends StubBase {
    public FullScreenContentCallback listener;

    public FullScreenCallbackStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
