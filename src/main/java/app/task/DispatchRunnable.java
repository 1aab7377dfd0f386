/*
 * A Runnable that stores a target, a payload and a kind, and when run passes the payload to
 * target.a for any kind value.
 */
package app.task;

import O3.c_2;

import z4.d_2;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final c_2 target;
    public final d_2 payload;

    public DispatchRunnable(c_2 target, d_2 payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.a(this.payload);
                return;
            default:
                this.target.a(this.payload);
                return;
        }
    }
}
