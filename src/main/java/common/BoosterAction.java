/*
 * A one-argument Kotlin function handed to the splash ad loader; when it is called with the loaded
 * ad, it stores the ad on the application object and then runs the continuation.
 */
package common;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager.AdPairForInter;

/**
 * The splash interstitial has loaded (AdLoadCountdown): the ad is held in AppBooster.splashInterAd
 * for the loading screen to show, then the splash moves on through onDone.
 */
public final class BoosterAction extends Lambda implements Function1 {
    public final AppBooster app;
    public final int kind;
    public final Function0 onDone;

    public BoosterAction(AppBooster app, int kind, Function0 onDone) {
        super(1);
        this.app = app;
        this.kind = kind;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object ad) {
        Log.d("VolumeBoosterAds===>>>", "Booster-Splash-Inter->onLoaded");
        // The ad is stored before onDone runs, so the next screen already finds it set; the cast
        // throws if the loader passes anything but an AdPairForInter.
        app.splashInterAd = (AdPairForInter) ad;
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
