/*
 * setIconVisible takes the wanted visibility as a flag, true to show.
 */
package input

/** An end icon that can be shown (DispatchRunnable kind 20). */
interface IconToggle {
    fun setIconVisible(visible: Boolean)
}
