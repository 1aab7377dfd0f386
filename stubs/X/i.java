package X;

/**
 * A library internal (a data store's final-state message holding an error) that R8 merged into
 * ActionLambda (kind 2). No job of the app reaches it.
 */
public class i {
    public final Throwable error;

    public i(Throwable error) {
        this.error = error;
    }
}
