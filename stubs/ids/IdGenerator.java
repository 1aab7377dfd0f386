// Stand-in for a Google Mobile Ads SDK internal (the SDK's request id counter), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: ids count up from 1.
package ids;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {
    private static final AtomicInteger last = new AtomicInteger();

    private IdGenerator() {
    }

    public static int next(int step) {
        return last.addAndGet(step);
    }
}
