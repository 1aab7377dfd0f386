package threads;

/**
 * A library internal that R8 merged into DeferredTask (branch 5); only the members that branch uses. No job of the app reaches it.
 */
public class CompletionSource extends futures.TaskCompleter {
}
