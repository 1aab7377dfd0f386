package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager

import android.app.Activity

import androidx.annotation.Keep

import com.google.android.gms.ads.interstitial.InterstitialAd

@Keep
data class AdPairForInter(
    var interAM: InterstitialAd? = null
) {
    /**
     * True only means interAM was set; show's own outcome is ignored.
     */
    fun showAd(context: Activity): Boolean {
        return interAM?.let {
            it.show(context)
            true
        } ?: false
    }
}
