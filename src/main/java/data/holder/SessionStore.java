/*
 * Pairs a ResultFuture with an empty HashMap created for each instance; the Context parameter is
 * accepted but not kept.
 */
package data.holder;

import android.content.Context;

import java.util.HashMap;

import providers.ResultFuture;

public final class SessionStore {
    public final ResultFuture backend;
    public final HashMap store;

    public SessionStore(Context context, ResultFuture backend) {
        this.backend = backend;
        this.store = new HashMap();
    }
}
