/*
 * Implementers get one callback, with a source string, for each change.
 */
package config

/** Told when the remote config or the premium state changes (DispatchRunnable kind 23). */
interface ConfigListener {
    fun onUpdate(source: String)
}
