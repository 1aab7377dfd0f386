/*
 * One-argument callbacks run with a loaded native ad. The shared langAction instance logs success
 * for the language-screen ad and records an analytics event, while onboardAction only logs for the
 * onboarding ad. The variant field selects the branch, and the ad itself is only checked for null,
 * not used.
 */
package app.booster.callbacks;

import android.util.Log;

import app.logging.LoggerHolder;
import app.version.AnalyticsLogger;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NativeAdLangCallback extends Lambda implements Function1 {
    public final int variant;

    public NativeAdLangCallback(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                NativeAd it = (NativeAd) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Log.d("VolumeBoosterAds===>>>", "Booster-Lang-Native->admobSuccessCB");
                AnalyticsLogger analyticsLogger = LoggerHolder.logger;
                Object[] args = new Object[0];
                // getClass on the logger fails with a NullPointerException if the holder is empty,
                // before the static logEvent is called with no arguments.
                analyticsLogger.getClass();
                AnalyticsLogger.logEvent(args);
                return Unit.INSTANCE;
            default:
                NativeAd it2 = (NativeAd) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                Log.d("VolumeBoosterAds===>>>", "Booster-Onboard-Native->admobSuccessCB");
                return Unit.INSTANCE;
        }
    }

    /**
     * Shared instances; arity 1 matches invoke's one parameter, and any variant other than 0
     * behaves as onboardAction.
     */
    public static final NativeAdLangCallback langAction = new NativeAdLangCallback(1, 0);
    public static final NativeAdLangCallback onboardAction = new NativeAdLangCallback(1, 1);
}
