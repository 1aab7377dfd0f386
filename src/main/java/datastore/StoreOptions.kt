package datastore

/** Options of a store, handed to its holder. */
class StoreOptions
