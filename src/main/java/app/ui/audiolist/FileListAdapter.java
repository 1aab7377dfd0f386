/*
 * Backs a scrolling list of audio items. getItemCount and binding read only filteredItems, while
 * items holds the full list, and applySortPreferences reorders both in place from the stored sort
 * type and order. Each bound row shows the title with the first filterText match coloured, a
 * formatted duration, the subtitle and Glide-loaded album art. Its Lottie animation runs only for
 * the row matching selectedItem while playing is true. Row clicks go to the owner's listener with
 * their position and item, and getFilter hands out a FileListFilter bound to this adapter.
 */
package app.ui.audiolist;

import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.LoggerHolder;

import mediastore.AudioUris;

import kotlin.jvm.internal.Intrinsics;

import media.MediaItem;

import app.util2.AppUtils;

import kotlin.collections.CollectionsKt;

import sorting.SortComparator;

import app.equalizer.ui.UiCallbackLambda;

public final class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Rows whose title equals this item's title count as selected; null leaves every row
     * unselected.
     */
    public MediaItem selectedItem;
    /**
     * Together with selectedItem, decides whether the matching row's animation plays or pauses on
     * its next bind; changing it alone redraws nothing.
     */
    public boolean playing;
    public final Context context;
    /**
     * Full list; it is sorted alongside filteredItems but never displayed directly.
     */
    public ArrayList<MediaItem> items;
    /**
     * Rows actually displayed; the item count and every bind index into this list.
     */
    public ArrayList<MediaItem> filteredItems;
    /**
     * Last bound position whose title matched selectedItem, -1 until such a row is bound; it is
     * written only during binding.
     */
    public int selectedPosition;
    /**
     * Used only to colour its first match in each title; an empty string turns highlighting off.
     */
    public String filterText;
    public final UiCallbackLambda listener;
    /**
     * Loaded once and reused as both the loading and the error image for every thumbnail.
     */
    public final Drawable placeholderDrawable;

    public FileListAdapter(Context context, UiCallbackLambda listener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.filteredItems = new ArrayList<>();
        this.selectedPosition = -1;
        this.filterText = "";
        this.listener = listener;
        this.placeholderDrawable = context.getDrawable(2131231269);
        // Both lists are still empty here, so the size checks skip every comparator and only the
        // data-set notification runs.
        this.applySortPreferences();
    }

    @Override
    public final int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        // An out-of-range position is logged, and the holder keeps whatever it showed before.
        if (position >= this.filteredItems.size()) {
            this.filteredItems.size();
            LoggerHolder.logger.error(new Object[0]);
        } else {
            Object object = this.filteredItems.get(position);
            Intrinsics.checkNotNullExpressionValue(object, "get(...)");
            MediaItem item = (MediaItem) object;
            String query = this.filterText;
            String title = item.title;
            SpannableString spannableString = new SpannableString(title);
            Context context = this.context;
            // Highlight the first case-insensitive match of the filter text in the title
            if (query.length() > 0) {
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String lowerTitle = title.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerTitle, "toLowerCase(...)");
                Locale queryLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(queryLocale, "getDefault(...)");
                String lowerQuery = query.toLowerCase(queryLocale);
                Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
                // The match is searched in lowercased copies but the span is set on the original
                // title. Example: title "My Song" with query "so" gives start 3 and end 5,
                // colouring "So".
                int start = lowerTitle.indexOf(lowerQuery);
                if (start >= 0) {
                    int end = query.length() + start;
                    spannableString.setSpan(new ForegroundColorSpan(context.getColor(2131100479)), start, end, 33);
                }
            }
            TextView titleText = fileViewHolder.titleText;
            titleText.setText(spannableString);
            // Duration is treated as whole seconds. Example: 3725 gives hours 1, minutes 2,
            // seconds 5, shown as 01:02:05, while 59 gives 00:59 because the hour field appears
            // only from 3600 up.
            StringBuilder builder = new StringBuilder(8);
            int duration = item.duration;
            int hours = duration / 3600;
            int minutes = duration % 3600 / 60;
            int seconds = duration % 60;
            if (duration >= 3600) {
                builder.append(String.format(Locale.getDefault(), "%02d", hours));
                builder.append(":");
            }
            String durationString = builder.append(String.format(Locale.getDefault(), "%02d", minutes)).append(":")
                    .append(String.format(Locale.getDefault(), "%02d", seconds)).toString();
            Intrinsics.checkNotNullExpressionValue(durationString, "toString(...)");
            fileViewHolder.durationText.setText(durationString);
            fileViewHolder.subtitleText.setText(item.subtitle);
            LoggerHolder.logger.debug(new Object[0]);
            MediaItem selected = this.selectedItem;
            // Rows are matched by title, not identity, so every row sharing the selected title is
            // marked and selectedPosition ends at the last such row bound.
            boolean isSelected = Intrinsics.areEqual(selected != null ? selected.title : null, title);
            this.selectedPosition = isSelected ? position : this.selectedPosition;
            View itemView = fileViewHolder.itemView;
            itemView.setSelected(isSelected);
            titleText.setSelected(isSelected);
            ImageView thumbnail = fileViewHolder.thumbnail;
            thumbnail.setSelected(isSelected);
            MediaItem current = this.selectedItem;
            // The animation state is set on every bind because a recycled holder would otherwise
            // keep the previous row's state.
            boolean isCurrent = Intrinsics.areEqual(current != null ? current.title : null, title);
            LottieAnimationView animation = fileViewHolder.animation;
            if (isCurrent && this.playing) {
                animation.playAnimation();
            } else {
                animation.pauseAnimation();
            }
            // Album art is addressed by appending the item's albumId to the album-art content URI;
            // a failed load shows the placeholder.
            Uri albumArt = ContentUris.withAppendedId(AudioUris.albumArtUri, item.albumId);
            Intrinsics.checkNotNullExpressionValue(albumArt, "withAppendedId(...)");
            Preconditions.checkNotNull(context,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            Drawable placeholder = this.placeholderDrawable;
            Glide.with(context).load(albumArt).placeholder(placeholder).error(placeholder).centerCrop()
                    .listener(new ThumbnailLoadListener()).into(thumbnail);
            thumbnail.setClipToOutline(true);
            // The listener captures this bind's position and item, replacing the listener left on
            // a recycled holder.
            itemView.setOnClickListener(new ItemClickListener(this, position, item));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent supplies layout parameters but the view is not attached, since RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558475, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new FileViewHolder(view);
    }

    @Override
    public final Filter getFilter() {
        // A new filter object is created on each call, each tied to this adapter.
        return new FileListFilter(this);
    }

    /**
     * Reads two stored preferences, defaulting to name and ascending. Any order other than
     * "ascending" takes the descending branch, and an unrecognised type sorts nothing and skips
     * the notification. Lists with 0 or 1 items are left alone, and each list gets its own
     * SortComparator whose numeric argument differs by type, order and list.
     */
    public final void applySortPreferences() {
        Context context = this.context;
        // String.valueOf turns a null result into the text "null", which matches no sort type.
        String sortType = String.valueOf(((SharedPreferences) AppUtils.createMediaSession(context).prefs).getString("selectedSortType", "name"));
        String sortOrder = String.valueOf(((SharedPreferences) AppUtils.createMediaSession(context).prefs).getString("selectedSortOrder", "ascending"));
        // Hash codes of "size", "name" and "lastModified"
        switch (sortType.hashCode()) {
            case 3530753: {
                // Hash codes can collide, so each case still checks the exact string.
                if (!sortType.equals("size")) break;
                if (sortOrder.equals("ascending")) {
                    if (this.items.size() > 1) {
                        CollectionsKt.sortWith(this.items, new SortComparator(9));
                    }
                    if (this.filteredItems.size() > 1) {
                        CollectionsKt.sortWith(this.filteredItems, new SortComparator(10));
                    }
                } else {
                    if (this.items.size() > 1) {
                        CollectionsKt.sortWith(this.items, new SortComparator(11));
                    }
                    if (this.filteredItems.size() > 1) {
                        CollectionsKt.sortWith(this.filteredItems, new SortComparator(12));
                    }
                }
                this.notifyDataSetChanged();
                break;
            }
            case 3373707: {
                if (!sortType.equals("name")) break;
                if (sortOrder.equals("ascending")) {
                    if (this.items.size() > 1) {
                        CollectionsKt.sortWith(this.items, new SortComparator(5));
                    }
                    if (this.filteredItems.size() > 1) {
                        CollectionsKt.sortWith(this.filteredItems, new SortComparator(6));
                    }
                } else {
                    if (this.items.size() > 1) {
                        CollectionsKt.sortWith(this.items, new SortComparator(7));
                    }
                    if (this.filteredItems.size() > 1) {
                        CollectionsKt.sortWith(this.filteredItems, new SortComparator(8));
                    }
                }
                this.notifyDataSetChanged();
                break;
            }
            case 1959003007: {
                if (!sortType.equals("lastModified")) break;
                if (sortOrder.equals("ascending")) {
                    if (this.items.size() > 1) {
                        CollectionsKt.sortWith(this.items, new SortComparator(1));
                    }
                    if (this.filteredItems.size() > 1) {
                        CollectionsKt.sortWith(this.filteredItems, new SortComparator(2));
                    }
                } else {
                    if (this.items.size() > 1) {
                        CollectionsKt.sortWith(this.items, new SortComparator(3));
                    }
                    if (this.filteredItems.size() > 1) {
                        CollectionsKt.sortWith(this.filteredItems, new SortComparator(4));
                    }
                }
                this.notifyDataSetChanged();
            }
        }
    }

}
