/*
 * Shows a held native ad inside a FrameLayout: populate inflates an ad view from a layout id, then
 * posts the filling step to the frame's queue, where old children are cleared, the ad is bound and
 * the frame is shown.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.Keep

import com.google.android.gms.ads.nativead.NativeAd

import com.google.android.gms.ads.nativead.NativeAdView

import ads.NativeAdLoader

@Keep
data class AdPairForNative(

    var nativeAM: NativeAd? = null,

    ) {

    /**
     * Reports only that an ad object is held, not that it was shown.
     */
    val isLoaded: Boolean
        get() = nativeAM != null


    fun populate(
        context: Context,
        layout: FrameLayout?,
        layoutId: Int,
    ) {

        // Without an ad nothing happens; a null layout or null inflated view also ends the call
        // with nothing shown.
        if (nativeAM != null) {

            val billingManager = NativeAdLoader.inflateNativeAdView(context, layoutId)
            billingManager?.let { nAV ->
                layout?.post { populateLayout(layout, this, nAV) }
            }

        }
    }

    companion object {


        private fun populateLayout(
            layout: FrameLayout,
            apfn: AdPairForNative,
            billingManager: NativeAdView,
        ) {

            // Clearing first keeps repeated populate calls from stacking ad views in the frame.
            layout.removeAllViews()

            NativeAdLoader.populateNativeAdView(
                apfn.nativeAM!!,
                billingManager, false
            )

            layout.addView(billingManager)

            // The frame is made visible only after the ad view is attached.
            layout.visibility =
                View.VISIBLE

        }

    }

}
