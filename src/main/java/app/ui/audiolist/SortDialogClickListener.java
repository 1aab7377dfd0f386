package app.ui.audiolist;

import util.CommonUtils;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import screens.ScreenFragmentBase;

import ui.AlertDialog;
import ui.AlertParams;
import ui.HostActivity;

import dialogs.DialogBuilder;

import helpers.DialogHelper;

import actions.DialogActionListener;

import app.fragment.DialogDismissClickListener;

import prefs.AppUtils;

import runtime.Intrinsics;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;

/**
 * Type 0 is the permission button and opens settings. Any other type is the sort button and opens
 * the sort dialog.
 */
public final class SortDialogClickListener implements View.OnClickListener {
    public final int type;
    public final FileListFragment owner;

    public SortDialogClickListener(FileListFragment fileListFragment, int type) {
        this.type = type;
        this.owner = fileListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ScreenFragmentBase fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HostActivity hostActivity = fragment.getHostActivity();
                MainActivity activity;
                // Settings open only when the host is a MainActivity. Otherwise the click does
                // nothing.
                if (hostActivity instanceof MainActivity) {
                    activity = (MainActivity) hostActivity;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    CommonUtils.openSettings(activity);
                }
                return;
            }
            default: {
                FileListFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The layout is inflated with no parent because the dialog becomes its container.
                View dialogView = LayoutInflater.from(fragment.getContextSafe()).inflate(2131558557, null);
                DialogBuilder builder = new DialogBuilder(fragment.getContextSafe());
                ((AlertParams) builder.params).view = dialogView;
                TextView lastModifiedOption = (TextView) dialogView.findViewById(2131362195);
                TextView nameOption = (TextView) dialogView.findViewById(2131362547);
                TextView sizeOption = (TextView) dialogView.findViewById(2131362549);
                TextView ascendingOption = (TextView) dialogView.findViewById(2131362544);
                TextView descendingOption = (TextView) dialogView.findViewById(2131362545);
                View cancelButton = (AppCompatButton) dialogView.findViewById(2131361977);
                View applyButton = (AppCompatButton) dialogView.findViewById(2131362054);
                AlertDialog dialog = builder.create();
                DialogHelper.configure(dialog);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(2131099706);
                }
                // The dialog is shown first and the option states are set afterwards from the
                // stored preferences.
                dialog.show();
                String sortType = String.valueOf(((SharedPreferences) AppUtils.createMediaSession(fragment.getContextSafe()).preferences)
                        .getString("selectedSortType", "name"));
                String sortOrder = String.valueOf(((SharedPreferences) AppUtils.createMediaSession(fragment.getContextSafe()).preferences)
                        .getString("selectedSortOrder", "ascending"));
                // Hash codes of "name", "size" and "lastModified"
                int hashCode = sortType.hashCode();
                // An unknown stored type leaves all three options in their inflated state. An
                // unknown order likewise leaves both order options untouched.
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
                // Each option listener gets the tapped view first and the other two after it, so a
                // tap selects itself and clears the rest. Taps write preferences right away,
                // before Apply.
                lastModifiedOption.setOnClickListener(new SortOptionClickListener(fragment, lastModifiedOption, nameOption, sizeOption, 0));
                nameOption.setOnClickListener(new SortOptionClickListener(fragment, nameOption, lastModifiedOption, sizeOption, 1));
                sizeOption.setOnClickListener(new SortOptionClickListener(fragment, sizeOption, lastModifiedOption, nameOption, 2));
                ascendingOption.setOnClickListener(new OrderOptionClickListener(fragment, ascendingOption, descendingOption, 0));
                descendingOption.setOnClickListener(new OrderOptionClickListener(fragment, descendingOption, ascendingOption, 1));
                // The cancel and apply handlers receive the dialog so they can close it.
                cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                applyButton.setOnClickListener(new DialogActionListener(fragment, dialog, 2));
                return;
            }
        }
    }

}
