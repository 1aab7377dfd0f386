package requests;

/**
 * A library internal that R8 merged into DeferredTask (branch 7); only the members that branch uses. No job of the app reaches it.
 */
public class SaveRequest {
    public Object payload;
    public Object store;
}
