// Stand-in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback): events of a
// full-screen ad. The stand-in never shows one, so nothing calls these here.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
