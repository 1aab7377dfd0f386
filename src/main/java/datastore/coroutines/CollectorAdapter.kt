// AbortFlowException, which ends a first-value collection, is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore.coroutines

import datastore.CacheEvent
import datastore.Failure
import datastore.Message
import datastore.Read
import datastore.Update
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

// Shared collector; [kind] selects what is done with each emitted value.
class CollectorAdapter(val kind: Int, val target: Any) : FlowCollector<Any?> {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Kind 0 stores every value in the holder, kind 1 unwraps messages for the downstream
        // collector, and any other kind keeps only the first value.
        when (kind) {
            0 -> (target as StoreHolder).state.set(value as StoreState)
            1 -> {
                // Failure and CacheEvent rethrow their errors, so collection fails; only an Update
                // passes a value on.
                when (val msg = value as Message<*>) {
                    is Failure -> throw msg.error
                    is CacheEvent -> throw msg.cause
                    is Update -> (target as FlowCollector<Any?>).emit(msg.value)
                    is Read -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Keeps the first value and stops the collection.
                (target as Ref.ObjectRef<Any?>).element = value
                // Passing this collector as owner lets the flow machinery tell this abort from
                // other failures.
                throw AbortFlowException(this)
            }
        }
    }
}
