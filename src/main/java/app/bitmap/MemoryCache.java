package app.bitmap;

import P1.j_2;

import v1.l_2;
import v1.x_2;

public final class MemoryCache extends j_2 {
    public l_2 listener;

    public MemoryCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int b(Object value) {
        x_2 resource = (x_2) value;
        return resource == null ? 1 : resource.c();
    }

    @Override
    public final void c(Object key, Object value) {
        x_2 resource = (x_2) value;
        l_2 evictionListener = this.listener;
        // Null values are skipped; the listener is told with true for every other resource.
        if (evictionListener != null && resource != null) {
            evictionListener.e.d(resource, true);
        }
    }

    // Clears the cache on background trim levels, halves it on UI-hidden or critical levels
    public final void trimMemory(int level) {
        if (level >= 40) {
            e(0L);
        } else if (level >= 20 || level == 15) {
            long maxSize;
            synchronized (this) {
                maxSize = this.b;
            }
            // Halves the current value of b, so repeated calls keep shrinking it: 100 becomes 50,
            // then 25.
            e(maxSize / 2L);
        }
    }
}
