/*
 * Comparator chosen by a kind fixed at construction. Several kinds share a branch, and compare
 * swaps its arguments for the descending orders.
 */
package sorting;

import java.util.Comparator;

import media.MediaItem;

/**
 * Orders tracks for the list and the player. Kinds 1-12 (the list): 1-4 last modified (1, 2
 * ascending; 3, 4 descending), 5-8 name, 9-12 size, same pattern. Kinds 14-19 (the service): 14
 * name, 15 last modified, 16 size ascending; 17, 18, 19 the same descending.
 */
public final class SortComparator implements Comparator<MediaItem> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(MediaItem a, MediaItem b) {
        switch (kind) {
            case 1: case 2: case 15:
                return Long.compare(a.lastModified, b.lastModified);
            case 3: case 4: case 18:
                return Long.compare(b.lastModified, a.lastModified);
            case 5: case 6: case 14:
                // Names compare ignoring case, so abc and ABC are equal; a null title throws
                // NullPointerException.
                return a.title.compareToIgnoreCase(b.title);
            case 7: case 8: case 17:
                return b.title.compareToIgnoreCase(a.title);
            case 9: case 10: case 16:
                return Long.compare(a.size, b.size);
            default:
                // Every unlisted kind lands here, so 11, 12 and 19, and also 0 or 13, sort by
                // size, largest first.
                return Long.compare(b.size, a.size);
        }
    }
}
