package app.ads;

import I2.a0_2;

import W4.l_2;

import android.content.Context;
import android.os.RemoteException;

import g2.j_2;

import ads.client.o_2;
import ads.client.z_2;

import o2.e_2;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager.AdPairForInter;

/**
 * Load callbacks for one interstitial; the same listeners and settings are handed on to its show
 * callback.
 */
public final class InterstitialLoadListener extends p2.b_2 {
    public final W4.a_2 closeListener;
    public final Context context;
    public final W4.a_2 failListener;
    public final Boolean showAd;
    public final l_2 successListener;
    public final String adUnitId;

    public InterstitialLoadListener(W4.a_2 failListener, W4.a_2 closeListener, l_2 successListener, Context context, Boolean showAd, String adUnitId) {
        this.failListener = failListener;
        this.successListener = successListener;
        this.context = context;
        this.closeListener = closeListener;
        this.showAd = showAd;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void o(j_2 error) {
        // Load failures only reach failListener; without one they are dropped.
        if (this.failListener != null) {
            this.failListener.c();
        }
    }

    @Override
    public final void p(Object obj) {
        p2.a_2 interstitialAd = (p2.a_2) obj;
        // The show callback is registered before the ad reaches successListener, so show events
        // are caught from the first show.
        InterstitialShowCallback interstitialShowCallback = new InterstitialShowCallback(this.closeListener, this.failListener, this.successListener, this.context, this.showAd, this.adUnitId);
        try {
            // Assumes the concrete a0_2 type; a ClassCastException here is not caught.
            a0_2 adResponse = (a0_2) interstitialAd;
            z_2 callbackTarget = adResponse.c;
            if (callbackTarget != null) {
                callbackTarget.d0(new o_2(interstitialShowCallback));
            }
        } catch (RemoteException e) {
            // A failed registration is only passed to e_2.i; successListener still gets the ad.
            e_2.i(e);
        }
        l_2 listener = this.successListener;
        if (listener != null) {
            AdPairForInter adPairForInter = new AdPairForInter(interstitialAd);
            listener.k(adPairForInter);
        }
    }
}
