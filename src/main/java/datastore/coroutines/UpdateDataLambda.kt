package datastore.coroutines

import kotlinx.coroutines.CoroutineScope

// Collects the holder's flow and stores every emitted state in it.
class UpdateDataLambda(val store: StoreHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow ends, and each emitted state replaces the stored one.
        store.flow.collect(CollectorAdapter(0, store))
    }
}
