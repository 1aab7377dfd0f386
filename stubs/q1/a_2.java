// Stand-in for Google Play Billing's client (BillingClientImpl), under the name and members that
// the app's inlined billing code (BillingManager, PurchaseClickListener) reaches. There is no Play
// Store to bind here, so the client counts as connected from the start; its service (the requests
// in requests.BillingRequest and q1.i / R2.w0_2) reports no products and no purchases, owns nothing
// to consume, and refuses every purchase. Requests run at once on the calling thread.
package q1;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import app.billing.BillingManager;

public final class a_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a = 2;
    public final String b = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final PurchaseBroadcasts d;
    public final Context e;
    public final BillingLogger f = new BillingLogger();
    public ServiceConnection h;
    /** What the store supports: subscriptions, buy-intent extras, pending purchases, offer tokens,
     *  package names, multi-item purchases, product details, alternative billing. */
    public final boolean i = true, k = true, l = true, m = true, n = true, o = false, p = true, s = false;

    public a_2(Context context, BillingManager purchasesListener) {
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.d = new PurchaseBroadcasts(new n_2(purchasesListener));
    }

    /** isReady */
    public boolean a() {
        return a == 2;
    }

    public Handler b() {
        return c;
    }

    /** Hands an error result to the purchases listener. */
    public void c(c_2 result) {
        ((n_2) d.s).a.onPurchasesUpdated(result, null);
    }

    public c_2 d() {
        return (a == 0 || a == 3) ? k_2.j : k_2.c;
    }

    /** Runs a request against the stand-in service; it answers at once, so onTimeout never runs. */
    public Future<Object> e(Callable<Object> request, long timeoutMs, Runnable onTimeout, Handler handler) {
        FutureTask<Object> task = new FutureTask<>(request);
        // Runs the request inline, so a slow one blocks the caller; the billing library runs it on
        // a background executor and posts onTimeout after timeoutMs.
        task.run();
        return task;
    }
}
