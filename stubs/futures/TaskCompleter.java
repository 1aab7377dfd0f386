package futures;

/**
 * A library internal that R8 merged into DeferredTask (branch 5); only the members that branch uses. No job of the app reaches it.
 */
public class TaskCompleter {
    public Object result;
    public Exception exception;

    public void set(Object value) {
        result = value;
    }

    public void setException(Exception e) {
        exception = e;
    }
}
