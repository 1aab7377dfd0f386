/*
 * The ReentrantLock lets the thread that holds a key's lock take it again. interested is a plain
 * int with no synchronization of its own.
 */
package app.bitmap;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** A write lock for one cache key, pooled by RequestPool; interested counts the waiting writers. */
public final class WriteLock {
    public final Lock lock = new ReentrantLock();
    public int interested;
}
