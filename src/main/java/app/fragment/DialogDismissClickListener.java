/*
 * Dismisses the AlertDialog it was built with when clicked; the type code picks one of four
 * branches, and every branch ends by dismissing that dialog.
 */
package app.fragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

import android.view.View;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.SettingsActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog alertDialog, int i) {
        this.type = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        // Types 0 and 1 first run Kotlin's null check on the dialog, which throws with a named
        // message if it is null; the other types call dismiss directly.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(alertDialog, "$b");
                alertDialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(alertDialog, "$b");
                alertDialog.dismiss();
                return;
            case 2: {
                int state = SettingsActivity.DEFAULT_STATE;
                alertDialog.dismiss();
                return;
            }
            default: {
                int state = SettingsActivity.DEFAULT_STATE;
                alertDialog.dismiss();
                return;
            }
        }
    }
}
