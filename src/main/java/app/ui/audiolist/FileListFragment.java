/*
 * Hosts the audio list screen. onCreateView inflates the layout and builds the binding, then
 * onViewCreated checks storage permission through the host MainActivity, wires the RecyclerView to
 * a new FileListAdapter and attaches the search, sort and permission-button handlers.
 * setContentVisible switches between the list controls and the empty-state controls. Every step
 * after onCreateView reaches views through getBinding, which fails until the binding exists.
 */
package app.ui.audiolist;

import common.CommonUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import databinding.FileListBinding;

import kotlin.jvm.internal.Intrinsics;

import app.equalizer.ui.UiCallbackLambda;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;

public final class FileListFragment extends Fragment {
    /**
     * Set only in onCreateView, once every required view has been found.
     */
    public FileListBinding binding;
    /**
     * Null until onViewCreated; the search watcher checks for null before filtering.
     */
    public FileListAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558469, container, false);
        // missingId always holds the ID currently being looked up, so the exception below names
        // the first view the layout lacks.
        int missingId = 2131361968;
        AppCompatButton appCompatButton = (AppCompatButton) view.findViewById(2131361968);
        if (appCompatButton != null) {
            missingId = 2131362087;
            EditText editText = (EditText) view.findViewById(2131362087);
            if (editText != null) {
                missingId = 2131362172;
                ImageView imageView = (ImageView) view.findViewById(2131362172);
                if (imageView != null) {
                    missingId = 2131362177;
                    ImageView imageView2 = (ImageView) view.findViewById(2131362177);
                    if (imageView2 != null) {
                        missingId = 2131362398;
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362398);
                        if (recyclerView != null) {
                            missingId = 2131362548;
                            TextView textView = (TextView) view.findViewById(2131362548);
                            if (textView != null) {
                                // Reached only when all six lookups succeed.
                                this.binding = new FileListBinding((ConstraintLayout) view, appCompatButton, editText, imageView, imageView2, recyclerView, textView);
                                return (ConstraintLayout) this.getBinding().root;
                            }
                        }
                    }
                }
            }
        }
        String localResourceName = view.getResources().getResourceName(missingId);
        // Throwing here keeps the fragment from running with a partial layout.
        throw new NullPointerException("Missing required view with ID: ".concat(localResourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity hostActivity = this.getActivity();
        MainActivity activity;
        // With any other host, the visibility stays as inflated from the layout.
        if (hostActivity instanceof MainActivity) {
            activity = (MainActivity) hostActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            // The permission check decides which group setContentVisible shows.
            if (CommonUtils.hasStoragePermission(activity)) {
                CommonUtils.requestStoragePermission(activity);
                this.setContentVisible(true);
            } else {
                this.setContentVisible(false);
            }
        }
        FileListBinding fileListBinding = this.getBinding();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), 1, false);
        ((RecyclerView) fileListBinding.recyclerView).setLayoutManager(layoutManager);
        // Created only after the binding exists; the adapter applies the stored sort preferences
        // to its empty lists at construction.
        this.adapter = new FileListAdapter(this.requireContext(), new UiCallbackLambda(1, this));
        ((RecyclerView) this.getBinding().recyclerView).setAdapter(this.adapter);
        ((AppCompatButton) this.getBinding().permissionButton).setOnClickListener(new SortDialogClickListener(this, 0));
        ((EditText) this.getBinding().searchInput).addTextChangedListener(new InputTextWatcher(0, this));
        ((ImageView) this.getBinding().sortButton).setOnClickListener(new SortDialogClickListener(this, 1));
    }

    /**
     * Throws an uninitialized-property exception if called before onCreateView sets the binding;
     * the trailing throw is never reached.
     */
    public final FileListBinding getBinding() {
        FileListBinding fileListBinding = this.binding;
        if (fileListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return fileListBinding;
    }

    /**
     * The list, sort button and search input get one visibility value and the empty icon, text and
     * permission button get the other, so the two groups are always in opposite states.
     */
    public final void setContentVisible(boolean allowed) {
        ((RecyclerView) this.getBinding().recyclerView).setVisibility(allowed ? 0 : 8);
        ((ImageView) this.getBinding().sortButton).setVisibility(allowed ? 0 : 8);
        ((EditText) this.getBinding().searchInput).setVisibility(allowed ? 0 : 8);
        ((ImageView) this.getBinding().emptyIcon).setVisibility(!allowed ? 0 : 8);
        ((TextView) this.getBinding().emptyText).setVisibility(!allowed ? 0 : 8);
        ((AppCompatButton) this.getBinding().permissionButton).setVisibility(!allowed ? 0 : 8);
    }

}
