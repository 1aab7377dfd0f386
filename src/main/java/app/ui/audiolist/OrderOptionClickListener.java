/*
 * Handles taps in two screens, picked by type. Types 0 and 1 store ascending or descending sort
 * order and flip the selected state of the two order options. Any other type ends a language
 * choice, with the fields holding a Boolean flag, the ChooseLanguage screen and the previously
 * chosen code instead of views.
 */
package app.ui.audiolist;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.myapplication.wd.languagelibrary.ChooseLanguage;

import androidx.fragment.app.Fragment;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OrderOptionClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final KeyEvent.Callback firstView;
    public final Object secondView;

    /**
     * In the sort order modes, callback is the tapped option and object2 the opposite option.
     */
    public OrderOptionClickListener(Object object, KeyEvent.Callback callback, Object object2, int type) {
        this.type = type;
        this.owner = object;
        this.firstView = callback;
        this.secondView = object2;
    }

    @Override
    public final void onClick(View view) {
        Object secondView = this.secondView;
        Object owner = this.owner;
        KeyEvent.Callback firstView = this.firstView;
        switch (type) {
            case 0: {
                Fragment fragment = (FileListFragment) owner;
                // The preference is saved at once with apply; no list is re-sorted in this
                // listener.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((SharedPreferences) AppUtils.createMediaSession(fragment.requireContext()).prefs).edit().putString("selectedSortOrder", "ascending").apply();
                ((TextView) firstView).setSelected(true);
                ((TextView) secondView).setSelected(false);
                return;
            }
            case 1: {
                Fragment fragment = (FileListFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((SharedPreferences) AppUtils.createMediaSession(fragment.requireContext()).prefs).edit().putString("selectedSortOrder", "descending").apply();
                ((TextView) firstView).setSelected(true);
                ((TextView) secondView).setSelected(false);
                return;
            }
            default: {
                ChooseLanguage language = (ChooseLanguage) firstView;
                Intrinsics.checkNotNullParameter(language, "this$0");
                // When the flag is TRUE the chosen language is applied directly, and nothing is
                // applied if none was chosen.
                if (Intrinsics.areEqual((Boolean) owner, Boolean.TRUE)) {
                    String langCode = language.selectedLangCode;
                    if (langCode != null) {
                        language.applyLanguage(langCode);
                    }
                } else if (!Intrinsics.areEqual(language.selectedLangCode, (String) secondView)) {
                    // Report the newly chosen language back to the caller
                    Intent intent = new Intent();
                    // A result is set only when the choice differs from the code passed in; an
                    // unchanged choice finishes without one.
                    intent.putExtra("selectedLangCode", language.selectedLangCode);
                    language.setResult(500, intent);
                }
                // Every path closes the screen.
                language.finish();
                return;
            }
        }
    }

}
