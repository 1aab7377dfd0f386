/*
 * performFiltering runs on the Filter's worker thread and only builds a new list. publishResults
 * runs afterwards on the main thread, stores the text and the matches in the adapter and refreshes
 * it.
 */
package app.ui.audiolist;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

import media.MediaItem;

/** The search box: the rows whose title holds the text, ignoring case, in the list's order. */
public final class FileListFilter extends Filter {
    public final FileListAdapter adapter;

    public FileListFilter(FileListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null constraint becomes the empty query, and every title contains the empty string, so
        // clearing the box shows all rows.
        String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
        ArrayList<MediaItem> matches = new ArrayList<>();
        // The loop walks a copy of items, so the adapter's list can be replaced meanwhile without
        // breaking the iteration.
        for (MediaItem item : new ArrayList<>(adapter.items)) {
            if (item.title.toLowerCase(Locale.getDefault()).contains(query)) {
                matches.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filterText = constraint == null ? "" : constraint.toString();
        adapter.filteredItems = (ArrayList<MediaItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
