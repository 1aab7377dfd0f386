package app.rate

import android.app.Activity
import app.util.AppUtils

/** The rate-us prompt of the volume screen: the rating dialog (AppUtils.showRateUsDialog). */
object RateUsDialog {
    @JvmStatic
    fun show(activity: Activity) = AppUtils.showRateUsDialog(activity)
}
