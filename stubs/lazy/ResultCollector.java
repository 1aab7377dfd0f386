package lazy;

/**
 * A library internal that R8 merged into DeferredTask (branch 3); only the members that branch uses. No job of the app reaches it.
 */
public class ResultCollector {
    public java.util.Set<Object> resultContainer;
    public final java.util.Set<providers.ResultFuture> pending = new java.util.HashSet<>();
}
