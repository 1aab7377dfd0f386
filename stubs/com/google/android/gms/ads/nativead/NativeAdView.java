// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAdView): the frame a
// native ad is shown in.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        // Only stored here; the SDK binds the ad to the view.
        this.nativeAd = ad;
    }
}
