/*
 * Untyped description of one saved queue; all four members are read-only Any.
 */
package shared

/** A queue saved to preferences under key, entries ended by separator (DispatchRunnable kind 15). */
interface QueueStore {
    val queue: Any
    val prefs: Any
    val key: Any
    val separator: Any
}
