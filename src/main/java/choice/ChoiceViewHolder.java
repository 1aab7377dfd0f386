/*
 * Finds a language row's container and name views once, when the row is inflated, so binding only
 * sets the text and the selection.
 */
package choice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;

/** A row of the language list: the row container (selected when its language is picked) and its name. */
public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView name;

    public ChoiceViewHolder(View itemView) {
        super(itemView);
        // Selection is set on this inner view rather than on itemView.
        this.container = itemView.findViewById(R.id.languageRow);
        this.name = itemView.findViewById(R.id.languageName);
    }
}
