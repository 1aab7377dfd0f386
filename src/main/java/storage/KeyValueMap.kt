/*
 * One method returns a plain Map of string keys to string values.
 */
package storage

/** Key-value pairs that can be copied out. */
interface KeyValueMap {
    fun snapshot(): Map<String, String>
}
