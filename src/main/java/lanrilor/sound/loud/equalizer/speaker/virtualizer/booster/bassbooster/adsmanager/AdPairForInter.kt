package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager

import android.app.Activity

import androidx.annotation.Keep

import listeners.ClickListener

@Keep
data class AdPairForInter(
    var interAM: ClickListener? = null
) {
    /**
     * True only means interAM was set; showInterAd's own outcome is ignored.
     */
    fun showAd(context: Activity): Boolean {
        return interAM?.let {
            it.showInterAd(context)
            true
        } ?: false
    }
}
