/*
 * Gives an object a run() method; execute lets Java callers run one statically.
 */
package component

/** A task that runs when executed (DispatchRunnable kind 8). */
interface ActivityTask {
    fun run()

    companion object {
        @JvmStatic
        fun execute(task: ActivityTask) = task.run()
    }
}
