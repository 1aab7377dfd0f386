/*
 * No-argument callbacks run when a native ad finishes loading. langAction and onboardAction each
 * write a debug line naming their screen, then record an analytics event with no arguments; only
 * the log text differs between the two branches.
 */
package app.booster.callbacks;

import android.util.Log;

import app.logging.LoggerHolder;
import app.version.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NativeLoadedCallback extends Lambda implements Function0 {
    public final int variant;

    public NativeLoadedCallback(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                Log.d("VolumeBoosterAds===>>>", "Booster-Lang-Native->onLoaded");
                AnalyticsLogger analyticsLogger = LoggerHolder.logger;
                Object[] args = new Object[0];
                // A null logger in the holder fails here with a NullPointerException before the
                // event is sent.
                analyticsLogger.getClass();
                AnalyticsLogger.logEvent(args);
                return Unit.INSTANCE;
            default:
                Log.d("VolumeBoosterAds===>>>", "Booster-Onboard-Native->onLoaded");
                AnalyticsLogger analyticsLogger2 = LoggerHolder.logger;
                Object[] args2 = new Object[0];
                analyticsLogger2.getClass();
                AnalyticsLogger.logEvent(args2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Arity 0 matches invoke taking no parameters; the two shared instances differ only by
     * variant.
     */
    public static final NativeLoadedCallback langAction = new NativeLoadedCallback(0, 0);
    public static final NativeLoadedCallback onboardAction = new NativeLoadedCallback(0, 1);
}
