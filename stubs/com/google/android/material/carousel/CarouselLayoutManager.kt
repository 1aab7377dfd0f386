package com.google.android.material.carousel

/** Not in Material 1.4.0: only the step DispatchRunnable kind 12 runs (n0). */
interface CarouselLayoutManager {
    fun n0()
}
