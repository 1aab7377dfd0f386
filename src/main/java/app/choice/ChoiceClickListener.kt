/*
 * Reads the app from the clicked row's ResolveInfo tag, as ChoiceAdapter sets it, and writes both
 * the package and the mode into the stored preferences before the dialog closes. onChoice runs
 * last, so it sees the new choice.
 */
package app.choice

import android.app.Dialog
import android.content.pm.ResolveInfo
import android.view.View
import app.util2.AppUtils

/**
 * A row of the music-app chooser was clicked: the chosen app is saved (the app itself means its
 * own player, "default"; any other app "other"), the dialog closes and onChoice runs.
 */
class ChoiceClickListener(private val onChoice: Function0<*>, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val chosen = (view.tag as ResolveInfo).activityInfo.packageName
        val prefs = AppUtils.createMediaSession(view.context)
        prefs.ownerPackage = chosen
        prefs.playerChoice = if (chosen == view.context.packageName) "default" else "other"
        dialog.dismiss()
        onChoice.invoke()
    }
}
