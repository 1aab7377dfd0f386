/*
 * A Runnable that also exposes its executor, typed loosely as Any.
 */
package jobs

/** A job that runs on its executor (DispatchRunnable kind 6). */
interface ScheduledJob : Runnable {
    val executor: Any
}
