/*
 * When run, it looks up the file list fragment in the activity and hands the tracks to it. Nothing
 * happens if the fragment is absent or items is null. The constructor accepts a raw ArrayList, so
 * every element must be a MediaItem.
 */
package app.ui.common;

import java.util.ArrayList;

import app.ui.audiolist.FileListFragment;
import common.CommonUtils;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;
import media.MediaItem;

/** The device's tracks reach the home screen: the audio list page shows them in the saved order. */
public final class MainUiUpdateRunnable implements Runnable {
    public final boolean done;
    public final ArrayList<MediaItem> items;
    public final MainActivity activity;

    @SuppressWarnings("unchecked")
    public MainUiUpdateRunnable(boolean done, ArrayList items, MainActivity activity) {
        this.done = done;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void run() {
        FileListFragment fragment = CommonUtils.findFileList(activity);
        if (fragment != null && items != null) {
            CommonUtils.showTracks(fragment, items);
        }
    }
}
