/*
 * Shared click handler whose mode is fixed by the constructor. Mode 0 reports a list row's
 * position and MediaItem to the FileListAdapter's listener. Mode 1 records a ChoiceAdapter row's
 * key as selected, passes that key to the adapter's listener and redraws every row.
 */
package app.ui.audiolist;

import android.view.View;

import choice.ChoiceAdapter;
import choice.ChoiceViewHolder;

import app.equalizer.ui.ActionLambda;

import media.MediaItem;

import models.ProductRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    /**
     * Captured when the listener is built, so it is the row's position at bind time.
     */
    public final int position;
    public final Object payload;

    public ItemClickListener(FileListAdapter adapter, int position, MediaItem mediaItem) {
        this.type = 0;
        this.owner = adapter;
        this.position = position;
        this.payload = mediaItem;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                FileListAdapter adapter = (FileListAdapter) this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MediaItem mediaItem = (MediaItem) payload;
                Integer index = position;
                adapter.listener.invoke(index, mediaItem);
                return;
            }
            default: {
                ChoiceViewHolder holder = (ChoiceViewHolder) owner;
                ChoiceAdapter adapter = (ChoiceAdapter) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                holder.container.setSelected(true);
                ArrayList items = adapter.items;
                // The key is stored before the listener call and the full redraw below, so both
                // run with the new selection in place.
                adapter.selectedKey = ((ProductRequest) items.get(position)).key;
                String key = ((ProductRequest) adapter.items.get(position)).key;
                ((ActionLambda) adapter.listener).invoke(key);
                // Redraws every row, not just the tapped one.
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    public ItemClickListener(ChoiceViewHolder holder, ChoiceAdapter adapter, int position) {
        this.type = 1;
        this.owner = holder;
        this.payload = adapter;
        this.position = position;
    }
}
