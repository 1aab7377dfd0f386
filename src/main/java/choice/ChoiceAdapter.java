/*
 * Binds language entries to rows and marks the row whose key matches selectedKey; a row tap goes
 * through ItemClickListener, which receives the holder, this adapter and the position.
 */
package choice;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.audiolist.ItemClickListener;

import java.util.ArrayList;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import models.ProductRequest;

/**
 * The language list: one row per {@link ProductRequest}; the row whose key is selectedKey shows
 * selected. A tap (ItemClickListener) stores the key here and hands it to listener.
 */
public final class ChoiceAdapter extends RecyclerView.Adapter<ChoiceViewHolder> {
    /**
     * A raw list of ProductRequest entries, filled by the screen before the list is shown;
     * onBindViewHolder casts each element back.
     */
    public ArrayList items = new ArrayList();
    public String selectedKey;
    /** Gets the picked language code (a Function1, ActionLambda kind 1). */
    public Object listener;

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.language_choose_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, int position) {
        ProductRequest item = (ProductRequest) items.get(position);
        holder.name.setText(item.label);
        // equals is called on item.key, so a null selectedKey marks no row instead of throwing,
        // while each item's key must be non-null.
        holder.container.setSelected(item.key.equals(selectedKey));
        // A new listener on every bind captures the current position, so a recycled holder never
        // keeps a stale one.
        holder.container.setOnClickListener(new ItemClickListener(holder, this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
