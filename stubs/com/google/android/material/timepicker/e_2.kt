package com.google.android.material.timepicker

/** The picker step that DispatchRunnable kind 11 runs (m). */
interface e_2 {
    fun m()
}
