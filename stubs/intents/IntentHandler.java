package intents;

/**
 * A library internal that R8 merged into DeferredTask (branch 12); only the members that branch uses. No job of the app reaches it.
 */
public interface IntentHandler {
    void handle(android.content.Intent intent);
}
