// Stand-in for Google Play Billing: what a consume answers when the service does not reply in time.
package timeouts;

import views.VolumeViewHelper;

public final class RequestTimeout implements Runnable {
    private final VolumeViewHelper listener;

    public RequestTimeout(q1.a_2 client, VolumeViewHelper listener, int kind, boolean unused) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResult(q1.k_2.k);
    }
}
