package tasks;

/**
 * A library internal (a task completion callback) that R8 merged into the app's classes:
 * DeferredTask branch 13 completes it with a value or reports the error; the review classes
 * complete it with no value. No job of the app depends on what it does.
 */
public class CompletionCallback {
    public ErrorHandler errorHandler;

    public void onComplete(Object value) {
    }

    public void complete(Object value) {
        onComplete(value);
    }

    public interface ErrorHandler {
        void report(Exception e);
    }
}
