/*
 * Untyped view of a pending write job; every member is Any except the boolean mode.
 */
package metadata

/** Keys waiting to be written (DispatchRunnable kind 3): the marked map, its writer and write mode. */
interface MarkedReferenceHolder {
    val pendingTask: Any
    val markedMap: Any
    val writer: Any
    val mode: Boolean
}
