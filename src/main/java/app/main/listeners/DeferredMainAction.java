/*
 * A Kotlin no-argument function object that the activity can run later, with index choosing
 * between two actions. Index 0 opens the other player straight away. Any other index first calls
 * prepareOtherPlayer when the saved choice is "other", then opens it. Both paths return
 * Unit.INSTANCE, as Function0 requires.
 */
package app.main.listeners;

import app.util2.AppUtils;

import kotlin.Unit;

import common.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;


public final class DeferredMainAction extends Lambda implements Function0 {

    public final int index;
    public final MainActivity activity;

    public DeferredMainAction(MainActivity mainActivity, int index) {
        // The zero passed to Lambda is its arity, which matches Function0.
        super(0);
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                CommonUtils.openOtherPlayer(this.activity);
                return Unit.INSTANCE;
            default:
                MainActivity mainActivity = this.activity;
                // The null-safe comparison means an unsaved choice skips preparation but still
                // opens the other player.
                if (Intrinsics.areEqual(AppUtils.createMediaSession(mainActivity).getPlayerChoice(), "other")) {
                    PlayerModeHelper.prepareOtherPlayer(mainActivity);
                }
                CommonUtils.openOtherPlayer(mainActivity);
                return Unit.INSTANCE;
        }
    }
}
