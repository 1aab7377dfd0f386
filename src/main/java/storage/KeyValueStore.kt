/*
 * One write call takes a name, the pairs and a boolean mode flag.
 */
package storage

/** Writes key-value pairs under a name. */
interface KeyValueStore {
    fun write(name: String, values: Map<String, String>, mode: Boolean)
}
