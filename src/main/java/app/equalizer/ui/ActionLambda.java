/*
 * Implements one-argument callbacks as a single Function1 whose invoke switches on kind, which is
 * fixed at construction, and casts the captured object to the type that branch expects. Depending
 * on kind, it forwards an enabled flag to an EqualizerFragment, stores a language code, reports an
 * error and forgets a file path under a shared lock, slices a captured string, calls a method on
 * the captured object, or keeps a loaded interstitial ad on AppBooster.
 */
package app.equalizer.ui;

import X.F_2;

import android.util.Log;

import com.example.myapplication.wd.languagelibrary.ChooseLanguage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager.AdPairForInter;

public final class ActionLambda extends Lambda implements Function1 {
    /**
     * Must be paired with a captured object of the type its branch casts to, or invoke throws
     * ClassCastException.
     */
    public final /* synthetic */ int kind;
    public final Object captured;

    public /* synthetic */ ActionLambda(int kind, Object captured) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                Boolean enabled = (Boolean) arg;
                Intrinsics.checkNotNull(enabled);
                ((EqualizerFragment) this.captured).updateAnimations(enabled.booleanValue());
                return Unit.INSTANCE;
            case 1:
                String langCode = (String) arg;
                Intrinsics.checkNotNullParameter(langCode, "pickeLangCode");
                ((ChooseLanguage) this.captured).selectedLangCode = langCode;
                return Unit.INSTANCE;
            case 2:
                Throwable error = (Throwable) arg;
                if (error != null) {
                    ((F_2) this.captured).v.d(new X.i(error));
                }
                // The removal from the shared F_2.y map happens while holding the F_2.z lock,
                // whether or not an error was reported.
                Object lock = F_2.z;
                F_2 store = (F_2) this.captured;
                synchronized (lock) {
                    F_2.y.remove(store.b().getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 3:
                kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) arg;
                Intrinsics.checkNotNullParameter(range, "it");
                // IntRange is inclusive but subSequence's end is exclusive, hence getLast() + 1;
                // for example, range 2..4 on "abcdef" gives subSequence(2, 5), which is "cde".
                return ((String) this.captured).subSequence(range.getFirst(), range.getLast() + 1).toString();
            case 4:
                ((p5.h_2) this.captured).b();
                return Unit.INSTANCE;
            // Covers every kind other than 0 to 4.
            default:
                AdPairForInter adPairForInter = (AdPairForInter) arg;
                Intrinsics.checkNotNullParameter(adPairForInter, "ad");
                Log.d("VolumeBoosterAds===>>>", "Booster-Buttons-Inter->onLoaded");
                AppBooster appBooster = (AppBooster) this.captured;
                appBooster.secondInterAd = adPairForInter;
                // The ad is kept for later use and adsLoaded is reset to false.
                appBooster.adsLoaded = false;
                return Unit.INSTANCE;
        }
    }
}
