/*
 * Gives its caller the view, a showing flag and a way to check the icon.
 */
package input

import android.widget.AutoCompleteTextView

/** A dropdown's end icon, checked while its popup shows (DispatchRunnable kind 21). */
interface DropdownIcon {
    val autoCompleteView: AutoCompleteTextView
    var popupShowing: Boolean

    fun setIconChecked(checked: Boolean)
}
