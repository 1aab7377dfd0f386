/*
 * One Object field whose type depends on the constructor used: a z2.e_2 client for the a callback,
 * an ArrayDeque of reusable WriteLock entries, or a HashMap.
 */
package app.bitmap;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class RequestPool implements z2.d_2 {
    public Object pool;

    public RequestPool(z2.e_2 client) {
        this.pool = client;
    }

    /**
     * Type 2 gives a HashMap and any other value gives an ArrayDeque; obtain and recycle need the
     * ArrayDeque because they cast the field to it.
     */
    public RequestPool(int type) {
        switch (type) {
            default:
                this.pool = new ArrayDeque();
                break;
            case 2:
                this.pool = new HashMap();
                break;
        }
    }

    public RequestPool() {
    }

    @Override
    public void a(w2.b_2 result) {
        // An r value of zero calls client.i with null and client.t(). Any other value goes to
        // client.p, if it is set.
        boolean success = result.r == 0;
        z2.e_2 client = (z2.e_2) this.pool;
        if (success) {
            client.i(null, client.t());
            return;
        }
        z2.c_2 failureListener = client.p;
        if (failureListener != null) {
            failureListener.p(result);
        }
    }

    public WriteLock obtain() {
        WriteLock entry;
        synchronized (((ArrayDeque) pool)) {
            entry = (WriteLock) ((ArrayDeque) pool).poll();
        }
        // An empty pool yields a new WriteLock, so callers always get an entry.
        return entry == null ? new WriteLock() : entry;
    }

    // Keeps at most 10 entries for reuse
    public void recycle(WriteLock entry) {
        synchronized (((ArrayDeque) pool)) {
            if (((ArrayDeque) pool).size() < 10) {
                ((ArrayDeque) pool).offer(entry);
            }
        }
    }
}
