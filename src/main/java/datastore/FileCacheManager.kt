/*
 * Lock and activePaths sit in the companion, so every instance shares one lock and one set.
 */
package datastore

/** A store's file, produced on demand; activePaths holds the files that a store has open. */
class FileCacheManager(val fileProvider: () -> Any) {
    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        val activePaths: MutableSet<String> = LinkedHashSet()
    }
}
