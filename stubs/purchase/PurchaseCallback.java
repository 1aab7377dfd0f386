package purchase;

/**
 * A library internal that R8 merged into DeferredTask (branch 10); only the members that branch uses. No job of the app reaches it.
 */
public class PurchaseCallback implements Runnable {
    public final PurchaseResult result;
    public final PurchaseFlowContinuation continuation;

    public PurchaseCallback(PurchaseResult result, PurchaseFlowContinuation continuation) {
        this.result = result;
        this.continuation = continuation;
    }

    @Override
    public void run() {
    }
}
