package reporting;

/**
 * A library internal that R8 merged into DeferredTask (branch 8); only the members that branch uses. No job of the app reaches it.
 */
public class TransportInitializer {
    public holders.TransportHolder transportHolder;
}
