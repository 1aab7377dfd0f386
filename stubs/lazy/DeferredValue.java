package lazy;

/**
 * A library internal that R8 merged into DeferredTask (branch 2); only the members that branch uses. No job of the app reaches it.
 */
public class DeferredValue {
    public static final Object UNSET = new Object();
    public Object value = UNSET;
    public providers.ResultCallback pending;
}
