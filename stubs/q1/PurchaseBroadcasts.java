// Stand-in for Google Play Billing: the client's purchase-update broadcast holder; s holds the
// listener (a q1.n_2).
package q1;

public final class PurchaseBroadcasts {
    public final Object s;

    public PurchaseBroadcasts(n_2 listenerHolder) {
        this.s = listenerHolder;
    }
}
