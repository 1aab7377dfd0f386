package base;

/**
 * A library internal that R8 merged into DeferredTask (branch 11); only the members that branch uses. No job of the app reaches it.
 */
public class ScopedLock {
    public void release() {
    }
}
