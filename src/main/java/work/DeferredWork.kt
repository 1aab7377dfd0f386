/*
 * The single method process runs the work; its timing is left to whoever calls it.
 */
package work

/** Work processed later (DispatchRunnable kind 10). */
interface DeferredWork {
    fun process()
}
