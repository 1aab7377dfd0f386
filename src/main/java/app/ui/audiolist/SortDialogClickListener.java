/*
 * Handles the list screen's two buttons: type 0 opens settings through the host MainActivity, and
 * type 1 builds and shows the sort dialog. The dialog first preselects the stored sort type and
 * order. Each option then gets a listener that writes its choice to preferences at once and
 * updates the options' selected states, while cancel and apply get listeners bound to the dialog.
 * Because option taps are saved immediately, the stored values reflect every tap whichever button
 * closes the dialog.
 */
package app.ui.audiolist;

import common.CommonUtils;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import actions.DialogActionListener;

import app.fragment.DialogDismissClickListener;

import kotlin.jvm.internal.Intrinsics;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;

public final class SortDialogClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Fragment whose context, preferences and host activity every action uses.
     */
    public final FileListFragment owner;

    public SortDialogClickListener(FileListFragment fileListFragment, int type) {
        this.type = type;
        this.owner = fileListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Fragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity hostActivity = fragment.getActivity();
                MainActivity activity;
                if (hostActivity instanceof MainActivity) {
                    activity = (MainActivity) hostActivity;
                } else {
                    activity = null;
                }
                // Nothing happens when the host is not a MainActivity.
                if (activity != null) {
                    CommonUtils.openSettings(activity);
                }
                return;
            }
            default: {
                FileListFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Inflated without a parent because the dialog provides the container.
                View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(2131558557, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setView(dialogView);
                TextView lastModifiedOption = (TextView) dialogView.findViewById(2131362195);
                TextView nameOption = (TextView) dialogView.findViewById(2131362547);
                TextView sizeOption = (TextView) dialogView.findViewById(2131362549);
                TextView ascendingOption = (TextView) dialogView.findViewById(2131362544);
                TextView descendingOption = (TextView) dialogView.findViewById(2131362545);
                View cancelButton = (AppCompatButton) dialogView.findViewById(2131361977);
                View applyButton = (AppCompatButton) dialogView.findViewById(2131362054);
                AlertDialog dialog = builder.create();
                AppUtils.sizeDialogWindow(dialog);
                // getWindow can return null, in which case the background is left unchanged.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(2131099706);
                }
                dialog.show();
                // The preferences come from the other AppUtils class, hence the fully qualified
                // name; the defaults, name and ascending, match the adapter's.
                String sortType = String.valueOf(((SharedPreferences) app.util2.AppUtils.createMediaSession(fragment.requireContext()).prefs)
                        .getString("selectedSortType", "name"));
                String sortOrder = String.valueOf(((SharedPreferences) app.util2.AppUtils.createMediaSession(fragment.requireContext()).prefs)
                        .getString("selectedSortOrder", "ascending"));
                // Hash codes of "name", "size" and "lastModified"
                int hashCode = sortType.hashCode();
                // An unrecognised type leaves all three type options as inflated, and an order
                // other than the two known values leaves both order options as inflated.
                if (hashCode != 3373707) {
                    if (hashCode != 3530753) {
                        if (hashCode == 1959003007 && sortType.equals("lastModified")) {
                            lastModifiedOption.setSelected(true);
                            nameOption.setSelected(false);
                            sizeOption.setSelected(false);
                        }
                    } else if (sortType.equals("size")) {
                        sizeOption.setSelected(true);
                        lastModifiedOption.setSelected(false);
                        nameOption.setSelected(false);
                    }
                } else if (sortType.equals("name")) {
                    nameOption.setSelected(true);
                    lastModifiedOption.setSelected(false);
                    sizeOption.setSelected(false);
                }
                if (sortOrder.equals("ascending")) {
                    ascendingOption.setSelected(true);
                    descendingOption.setSelected(false);
                } else if (sortOrder.equals("descending")) {
                    descendingOption.setSelected(true);
                    ascendingOption.setSelected(false);
                }
                // Each listener gets its own option first and the other two after. The type number
                // must match the option, because SortOptionClickListener writes lastModified, name
                // or size by that number.
                lastModifiedOption.setOnClickListener(new SortOptionClickListener(fragment, lastModifiedOption, nameOption, sizeOption, 0));
                nameOption.setOnClickListener(new SortOptionClickListener(fragment, nameOption, lastModifiedOption, sizeOption, 1));
                sizeOption.setOnClickListener(new SortOptionClickListener(fragment, sizeOption, lastModifiedOption, nameOption, 2));
                // The order options follow the same pattern, with 0 writing ascending and 1
                // descending.
                ascendingOption.setOnClickListener(new OrderOptionClickListener(fragment, ascendingOption, descendingOption, 0));
                descendingOption.setOnClickListener(new OrderOptionClickListener(fragment, descendingOption, ascendingOption, 1));
                cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                applyButton.setOnClickListener(new DialogActionListener(fragment, dialog, 2));
                return;
            }
        }
    }

}
