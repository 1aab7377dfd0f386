/*
 * Turns interstitial load results into calls on the app's function listeners. A failure runs the
 * fail listener. A success attaches an InterstitialShowCallback that carries the same listeners,
 * context, showAd flag and ad unit id, then passes the ad to the success listener wrapped in an
 * AdPairForInter.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager.AdPairForInter;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final Function0 closeListener;
    public final Context context;
    public final Function0 failListener;
    public final Boolean showAd;
    public final Function1 successListener;
    public final String adUnitId;

    /**
     * The fail listener comes before the close listener here, the reverse of
     * InterstitialShowCallback's order; both are Function0, so a swap still compiles and exchanges
     * the callbacks.
     */
    public InterstitialLoadListener(Function0 failListener, Function0 closeListener, Function1 successListener, Context context, Boolean showAd, String adUnitId) {
        this.failListener = failListener;
        this.successListener = successListener;
        this.context = context;
        this.closeListener = closeListener;
        this.showAd = showAd;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        if (this.failListener != null) {
            this.failListener.invoke();
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd interstitialAd = obj;
        // This is set before the success listener runs, so a listener that shows the ad at once
        // still has its show and dismiss events routed to this callback.
        InterstitialShowCallback interstitialShowCallback = new InterstitialShowCallback(this.closeListener, this.failListener, this.successListener, this.context, this.showAd, this.adUnitId);
        interstitialAd.setFullScreenContentCallback(interstitialShowCallback);
        Function1 listener = this.successListener;
        if (listener != null) {
            AdPairForInter adPairForInter = new AdPairForInter(interstitialAd);
            listener.invoke(adPairForInter);
        }
    }
}
