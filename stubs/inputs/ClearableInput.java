package inputs;

import android.widget.EditText;

/**
 * A library internal (a text field's clear-text end icon) that R8 merged into MultiClickListener
 * (mode 4). No job of the app reaches it.
 */
public class ClearableInput {
    public EditText textField;

    public void onChanged() {
    }
}
