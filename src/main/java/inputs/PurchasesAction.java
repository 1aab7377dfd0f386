package inputs;

import android.widget.TextView;

/**
 * A library internal (a text field's password-visibility end icon; nothing to do with purchases)
 * that R8 merged into MultiClickListener (default mode). No job of the app reaches it.
 */
public class PurchasesAction {
    public TextView passwordField;

    public void onChanged() {
    }
}
