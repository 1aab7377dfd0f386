/*
 * A single nullable, writable Runnable slot; implementers decide when it fills and empties.
 */
package component

/** Holds a runnable to run once (DispatchRunnable kind 7). */
interface DeferredRunner {
    var pending: Runnable?
}
