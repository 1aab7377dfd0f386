package app.ui.actions

import datastore.StoreOptions

/** Holds a store's options. */
class StoreOptionsHolder(val options: StoreOptions)
