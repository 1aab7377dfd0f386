package support;

/**
 * A library internal that R8 merged into DeferredTask (branch 13); only the members that branch uses. No job of the app reaches it.
 */
public interface ValueProvider {
    Object provide() throws Exception;
}
