/*
 * pending is the only mutable member; schedule takes the sheet state to move to.
 */
package sheet

/** Settles a sheet to its target state (DispatchRunnable kind 14). */
interface SheetStateSettler {
    var pending: Boolean
    val behavior: Any
    val targetState: Int

    fun schedule(state: Int)
}
