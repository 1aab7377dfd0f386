package providers;

/**
 * A library internal that R8 merged into DeferredTask (branch 2); only the members that branch uses. No job of the app reaches it.
 */
public interface ResultCallback {
    void complete(ResultFuture future);
}
