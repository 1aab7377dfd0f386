/*
 * Every load goes through loadNativeAd. It checks the remote flag first, then builds an AdLoader
 * for the unit. The loader's native-ad callback lays the ad out in the container before the
 * success and loaded callbacks run, and its listener sends a failed load to the same error
 * callback as a disabled flag. load adapts an AdCallback to that path with the fixed layout and no
 * loaded callback. inflateNativeAdView makes sure a layout ends up inside a NativeAdView, and
 * populateNativeAdView binds an ad to such a view.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import callbacks.AdCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager.AdPairForNative;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager.InterAdsMKt;

/**
 * Loads the native ads of the home, player and language screens into their containers. A container
 * gets the ad view only when an ad loads; otherwise the screen's failure callback runs.
 */
public final class NativeAdLoader {
    /** The native ad layout; its root is a NativeAdView. */
    public static final int NATIVE_AD_LAYOUT = 2131558533;

    public NativeAdLoader(int variant) {
    }

    /** Home and player screens: the callback hides the container when no ad comes. */
    public void load(Activity activity, FrameLayout container, String adUnitId, String remoteKey, AdCallback callback) {
        // The method references adapt the callback: onAdLoaded receives the loaded NativeAd as
        // Function1's argument, and onAdFailed covers both a disabled flag and a failed load.
        loadNativeAd(activity, adUnitId, container, NATIVE_AD_LAYOUT, callback::onAdLoaded, callback::onAdFailed, null, remoteKey, false);
    }

    /**
     * Loads unless the remote flag remoteKey is off (then onError runs at once). A loaded ad is laid
     * out with layoutId in container, then onSuccess gets it and onLoaded runs.
     */
    public static void loadNativeAd(Activity activity, String adUnitId, FrameLayout container, int layoutId, Function1 onSuccess, Function0 onError, Function0 onLoaded, String remoteKey, boolean mediaAspect) {
        // A null remoteKey skips the flag check, so the ad always loads. A key whose flag is off
        // never builds a loader, and onError runs synchronously on the caller's thread.
        if (remoteKey != null && !InterAdsMKt.isRemoteEnabled(remoteKey)) {
            if (onError != null) {
                onError.invoke();
            }
            return;
        }
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> {
                    // The ad is handed to AdPairForNative for the container first, and only then
                    // do onSuccess and onLoaded run, in that order.
                    new AdPairForNative(ad).populate(activity, container, layoutId);
                    if (onSuccess != null) {
                        onSuccess.invoke(ad);
                    }
                    if (onLoaded != null) {
                        onLoaded.invoke();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // populate is never reached on this path, so with a null onError a failed
                        // load leaves the container as it was.
                        if (onError != null) {
                            onError.invoke();
                        }
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** The ad view of layoutId: its root when that is a NativeAdView, else the root wrapped in one. */
    public static NativeAdView inflateNativeAdView(Context context, int layoutId) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root,
        // unattached, so it can become the child of a new NativeAdView.
        View root = LayoutInflater.from(context).inflate(layoutId, null, false);
        if (root instanceof NativeAdView) {
            return (NativeAdView) root;
        }
        // A root of any other type is wrapped, so callers always get a NativeAdView back.
        NativeAdView adView = new NativeAdView(context);
        adView.addView(root);
        return adView;
    }

    public static void populateNativeAdView(NativeAd ad, NativeAdView adView, boolean mediaAspect) {
        // setNativeAd ties the ad to adView so the SDK can track impressions and clicks; the asset
        // views registered on adView are what the ad binds to.
        adView.setNativeAd(ad);
    }
}
