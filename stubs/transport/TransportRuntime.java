package transport;

/**
 * A library internal that R8 merged into DeferredTask (branch 8, 10); only the members that branch uses. No job of the app reaches it.
 */
public class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();
    public final Scheduler scheduler = new Scheduler();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    public static class Scheduler {
        public void schedule(Object work, int attempt) {
        }

        public void schedule(Runnable work) {
        }
    }
}
