/*
 * A plain holder: the constructor stores the seven views it is given in final fields, and nothing
 * here looks views up or checks them for null.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the audio list page (layout 0x7f0d0045), found by FileListFragment.onCreateView. */
public final class FileListBinding {
    public final ConstraintLayout root;
    public final AppCompatButton permissionButton;
    public final EditText searchInput;
    public final ImageView emptyIcon;
    public final ImageView sortButton;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    /**
     * Arguments are matched by position, and emptyIcon and sortButton are both ImageView, so
     * swapping them compiles and wires the wrong views.
     */
    public FileListBinding(ConstraintLayout root, AppCompatButton permissionButton, EditText searchInput,
                           ImageView emptyIcon, ImageView sortButton, RecyclerView recyclerView, TextView emptyText) {
        this.root = root;
        this.permissionButton = permissionButton;
        this.searchInput = searchInput;
        this.emptyIcon = emptyIcon;
        this.sortButton = sortButton;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
