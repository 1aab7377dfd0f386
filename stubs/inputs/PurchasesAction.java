package inputs;

import android.widget.EditText;

/**
 * A library internal (a text field's password-visibility end icon; nothing to do with purchases)
 * that R8 merged into MultiClickListener (default mode). No job of the app reaches it.
 */
public class PurchasesAction {
    public EditText passwordField;

    public void onChanged() {
    }
}
