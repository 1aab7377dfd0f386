/*
 * A static holder with a private constructor. loudnessEnhancer starts null and stays null until
 * some code assigns it, so every reader must check it for null.
 */
package app.util;

import android.media.audiofx.LoudnessEnhancer;

/** The one process-wide booster effect. */
public final class BoosterEffect {

    /** The booster's LoudnessEnhancer, shared by the volume and equalizer pages and the service. */
    public static LoudnessEnhancer loudnessEnhancer;

    private BoosterEffect() {
    }
}
