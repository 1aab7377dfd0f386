/*
 * A Kotlin function object of arity 0: invoke only logs the closed event and returns Unit. It
 * holds no state, so the one shared instance can serve every caller.
 */
package events;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The splash interstitial was closed (AdLoadCountdown): nothing else to do. */
public final class SplashAdAction extends Lambda implements Function0 {
    public static final SplashAdAction instance = new SplashAdAction();

    public SplashAdAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Log.d("VolumeBoosterAds===>>>", "Booster-Splash-Inter->onClosed");
        return Unit.INSTANCE;
    }
}
