package com.google.android.material.datepicker;

/**
 * A Material date-picker internal that R8 merged into MultiClickListener (mode 1), where its call
 * never returns. No job of the app reaches it.
 */
public class n_2 {
    public void S() {
        throw new IllegalStateException();
    }
}
