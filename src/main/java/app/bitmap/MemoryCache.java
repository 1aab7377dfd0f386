/*
 * A size-bounded LRU cache of Glide Resources that reports evictions to an optional listener and
 * shrinks when it gets memory-trim levels.
 */
package app.bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache.ResourceRemovedListener;
import com.bumptech.glide.util.LruCache;

public final class MemoryCache extends LruCache<Object, Object> {
    public ResourceRemovedListener listener;

    public MemoryCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int getSize(Object value) {
        // Each entry costs its resource's byte size, and a null value counts as 1, so the maximum
        // size is a byte budget.
        Resource resource = (Resource) value;
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        Resource resource = (Resource) value;
        ResourceRemovedListener evictionListener = this.listener;
        if (evictionListener != null && resource != null) {
            evictionListener.onResourceRemoved(resource);
        }
    }

    // Clears the cache on background trim levels, halves it on UI-hidden or critical levels
    public final void trimMemory(int level) {
        // For example, with a 64 MB maximum, level 20 or 15 trims the cache to 32 MB, level 40 or
        // higher empties it, and level 10 leaves it unchanged.
        if (level >= 40) {
            trimToSize(0L);
        } else if (level >= 20 || level == 15) {
            long maxSize;
            synchronized (this) {
                maxSize = getMaxSize();
            }
            trimToSize(maxSize / 2L);
        }
    }
}
