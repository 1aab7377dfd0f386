/*
 * Thin Runnable wrapper: run calls the wrapped job on the calling thread, and any exception it
 * throws propagates.
 */
package runners

/** Runs the given job when the executor gets to it. */
class IndexedTask(val kind: Int, private val job: Runnable) : Runnable {
    override fun run() {
        job.run()
    }
}
