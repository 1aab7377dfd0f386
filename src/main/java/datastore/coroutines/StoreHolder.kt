/*
 * The state is kept in an AtomicReference, so a value set on one thread is seen on others; it is
 * null until first set.
 */
package datastore.coroutines

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow

/** A store's latest state, kept from its flow by UpdateDataLambda. */
class StoreHolder(val flow: Flow<Any?>) {
    val state = AtomicReference<StoreState?>()
}

/** One state of a store. */
class StoreState(val value: Any?)
