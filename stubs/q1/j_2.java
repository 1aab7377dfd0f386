// Stand-in for Google Play Billing: the client's connection to the store's billing service. The
// stand-in client is connected from the start, so this only tells the result when a service is
// bound or lost.
package q1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.billing.BillingManager;

public final class j_2 implements ServiceConnection {
    private final a_2 client;
    private final BillingManager listener;

    public j_2(a_2 client, BillingManager listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 2;
        listener.onBillingSetup(k_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The library also tells its listener that the service disconnected; this only resets the
        // state.
        client.a = 0;
    }
}
