package threads;

/**
 * A library internal that R8 merged into DeferredTask (branch 4); only the members that branch uses. No job of the app reaches it.
 */
public class ThreadConfig {
    public int priority;
    public android.os.StrictMode.ThreadPolicy threadPolicy;
}
