/*
 * An interface for finding and writing cache files by Glide Key, with a Writer supplying the data.
 */
package app.bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache.Writer;

import java.io.File;


public interface DiskCache {
    File getCacheFile(Key key);

    void write(Key key, Writer data);
}
