/*
 * Keeps one constant content URI, parsed once when the class loads; the private constructor blocks
 * instances.
 */
package mediastore;

import android.net.Uri;

/** MediaStore addresses of the audio collection. */
public final class AudioUris {
    /** Album art by album id: append the id with ContentUris.withAppendedId. */
    public static final Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");

    private AudioUris() {
    }
}
