/*
 * Loads interstitial ads, gated by a remote-config flag when a key is given. interAdLoad checks
 * the flag named by str; when the flag is off, only choiceAction2 runs and no ad request is made.
 * Otherwise loadInterstitial builds a default AdRequest and passes the context, ad unit ID and
 * callbacks to InterstitialAd.load through an InterstitialLoadListener.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.annotation.Keep;

import app.ads.InterstitialLoadListener;
import app.version.AnalyticsLogger;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.config.RemoteConfigHolder;

public final class InterAdsMKt {
    public static final void loadInterstitial(Function0 choiceAction, Function0 choiceAction2, Function1 function1, Context context, Boolean bool, String str) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(str, "adUnitID1");
        AdRequest.Builder defaultCallback = new AdRequest.Builder();
        // The listener receives choiceAction2 before choiceAction, the reverse of this method's
        // parameter order.
        InterstitialAd.load(context, str, new AdRequest(defaultCallback), new InterstitialLoadListener(choiceAction2, choiceAction, function1, context, bool, str));
    }

    public static final boolean isRemoteEnabled(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        boolean enabled = RemoteConfigHolder.getInstance().getBoolean(str);
        // The log call gets an empty argument array; the returned value is the config boolean
        // alone.
        AnalyticsLogger.log(new Object[0]);
        return enabled;
    }

    @Keep
    public static final void interAdLoad(final Context context, String adUnitID, Boolean bool, final Function1 function1, final Function0 choiceAction, final Function0 choiceAction2, final String str) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(adUnitID, "adUnitID");
        // A null key skips the remote check, so the ad always loads; with a disabled key and a
        // null choiceAction2, nothing happens at all.
        if (str != null && !isRemoteEnabled(str)) {
            if (choiceAction2 != null) {
                choiceAction2.invoke();
                return;
            }
            return;
        }
        loadInterstitial(choiceAction, choiceAction2, function1, context, bool, adUnitID);
    }
}
