package androidx.lifecycle

/** Lifecycle.Event under the name DispatchRunnable kind 4 uses. */
typealias l_2 = Lifecycle.Event

/**
 * The process lifecycle's counters as DispatchRunnable kind 4 reads them: resumed (r) and started
 * (q) activities, pause (s) and stop (t) sent, and the registry (v) that takes the events.
 */
interface G_2 {
    val r: Int
    val q: Int
    var s: Boolean
    var t: Boolean
    val v: Registry

    interface Registry {
        fun d(event: Lifecycle.Event)
    }
}
