/*
 * Clicking Apply runs two independent refreshes in a fixed order, first the list's adapter and
 * then the playlist of the service that MainActivity holds. The dialog is dismissed last, even
 * when neither refresh ran because the adapter is null, the service is null or the fragment's
 * activity is not a MainActivity.
 */
package actions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.audiolist.FileListFragment;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService;

/** The sort dialog's Apply: the list and the player's playlist take the saved order. */
public final class DialogActionListener implements View.OnClickListener {
    public final FileListFragment fragment;
    public final AlertDialog dialog;
    public final int kind;

    public DialogActionListener(FileListFragment fragment, AlertDialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.adapter != null) {
            fragment.adapter.applySortPreferences();
        }
        // A detached fragment returns a null activity, which fails instanceof, so in that case
        // only the dismiss runs.
        if (fragment.getActivity() instanceof MainActivity) {
            MusicService service = ((MainActivity) fragment.getActivity()).musicService;
            if (service != null) {
                service.updateSortedPlaylist();
            }
        }
        dialog.dismiss();
    }
}
