/*
 * scheduleAction takes a delay as an Int; implementers fix its unit.
 */
package controls

/** Schedules its action (DispatchRunnable kind 1). */
interface ActionScheduler {
    fun scheduleAction(delay: Int)
}
