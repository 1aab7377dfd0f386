package com.google.android.material.sidesheet

/** Not in Material 1.4.0: what DispatchRunnable kind 14 reads, the settling helper (i) and state (h). */
interface SideSheetBehavior<V> {
    val i: Settler?
    val h: Int

    fun r(state: Int)

    interface Settler {
        fun continueSettling(): Boolean
    }
}
