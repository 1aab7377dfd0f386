/*
 * Client-side binder proxy for a loaded app-open ad; it adds nothing to ProxyBase.
 */
package ads.ipc;

import android.os.IBinder;

public final class AppOpenAdProxy extends ProxyBase {
    public AppOpenAdProxy(IBinder binder, String descriptor, int variant) {
        super(binder, descriptor, variant);
    }
}
