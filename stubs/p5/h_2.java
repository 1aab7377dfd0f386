package p5;

/**
 * A library internal that R8 merged into ActionLambda (kind 4): only the member that branch
 * calls. No job of the app reaches it.
 */
public class h_2 {
    public void b() {
    }
}
