// Stand-in for a Google Mobile Ads SDK internal (the app-open ad loader), which the app's copy of the SDK's
// AppOpenAd (I2.f_2) uses. No ad service exists here: every load reports "no fill" to its callback at once, on the main thread.
package I2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public final class j_2 {
    private final y5.a_2 callback;

    public j_2(Context context, Object details, y5.a_2 callback) {
        this.callback = callback;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> callback.o(
                new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }
}
