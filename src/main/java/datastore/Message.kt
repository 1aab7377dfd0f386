/*
 * Sealed, so a when over a Message sees only these four kinds; only Update carries a value.
 */
package datastore

/** What a store's data flow carries: an update, a read in progress, or a failure. */
sealed class Message<out T>

class Update(val value: Any?) : Message<Any?>()

class Read : Message<Nothing>()

class Failure(val error: Throwable) : Message<Nothing>()

class CacheEvent(val cause: Throwable) : Message<Nothing>()
