// Stand-in for Google Play Billing: the requests to the store's billing service (kind 2 consume,
// 3 purchases of a type, 4 product details). The stand-in store has no products and the user owns
// nothing: product and purchase queries answer OK with empty lists, a consume answers
// ITEM_NOT_OWNED.
package requests;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.billing.BillingManager;
import views.VolumeViewHelper;

public final class BillingRequest implements Callable<Object> {
    private final Object listener;
    private final int kind;

    /**
     * Client and params are ignored; the Play Billing library sends each request to the billing
     * service instead of answering fixed results.
     */
    public BillingRequest(q1.a_2 client, Object params, Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 2:
                ((VolumeViewHelper) listener).onResult(q1.k_2.a("Item not owned.", 8));
                break;
            case 3:
                ((BillingManager) listener).onPurchasesResult(q1.k_2.i, com.google.android.gms.internal.play_billing.h_2.u);
                break;
            default:
                ((BillingManager) listener).onProductDetails(q1.k_2.i, new ArrayList<>());
                break;
        }
        return null;
    }
}
