/*
 * Saves one sort type when its dialog option is tapped, then marks that option selected and clears
 * the other two.
 */
package app.ui.audiolist;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SortOptionClickListener implements View.OnClickListener {
    public final int type;
    public final FileListFragment owner;
    public final TextView selectedView;
    public final TextView otherView1;
    public final TextView otherView2;

    /**
     * textView is the option this listener selects, and textView2 and textView3 are cleared. type
     * picks the stored value: 0 is lastModified, 1 is name and anything else is size.
     */
    public SortOptionClickListener(FileListFragment fileListFragment, TextView textView, TextView textView2, TextView textView3, int type) {
        this.type = type;
        this.owner = fileListFragment;
        this.selectedView = textView;
        this.otherView1 = textView2;
        this.otherView2 = textView3;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Fragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Saved at once through saveSortType; no list is re-sorted in this listener.
                AppUtils.createMediaSession(fragment.requireContext()).saveSortType("lastModified");
                selectedView.setSelected(true);
                otherView1.setSelected(false);
                otherView2.setSelected(false);
                return;
            }
            case 1: {
                Fragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.createMediaSession(fragment.requireContext()).saveSortType("name");
                selectedView.setSelected(true);
                otherView1.setSelected(false);
                otherView2.setSelected(false);
                return;
            }
            default: {
                Fragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.createMediaSession(fragment.requireContext()).saveSortType("size");
                selectedView.setSelected(true);
                otherView1.setSelected(false);
                otherView2.setSelected(false);
                return;
            }
        }
    }

}
