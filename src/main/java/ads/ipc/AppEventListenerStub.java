/*
 * Binder stub that receives app events over IPC and forwards each one to the MediationListener
 * held by the adapter's binding. A RemoteException from that listener is logged rather than
 * propagated.
 */
package ads.ipc;

import adapters.ProductInfoBinding;
import adutil.AdLogger;
import android.os.Parcel;
import android.os.RemoteException;
import client.AppEventReceiver;
import com.google.ads.mediation.b_2;
import common.Checks;

public final class AppEventListenerStub extends StubBase implements AppEventReceiver {
    public static final int FLAGS_NONE = 0;
    public final b_2 adapter;

    public AppEventListenerStub(b_2 adapter) {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
        this.adapter = adapter;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Code 1 carries two strings, tag then payload, read in that order. The forward must
        // happen on the main thread. Any other code returns false, so onTransact reports it as
        // unhandled.
        if (code == 1) {
            String tag = data.readString();
            String payload = data.readString();
            ParcelHelper.finishRead(data);
            ProductInfoBinding binding = (ProductInfoBinding) adapter.a;
            Checks.requireMainThread("#008 Must be called on the main UI thread.");
            AdLogger.debug("Adapter called onAppEvent.");
            try {
                // The listener call may rethrow a RemoteException unchecked; this lets it be caught.
                if (false) {
                    throw (RemoteException) null;
                }
                ((MediationListener) binding.listener).onAppEvent(tag, payload);
            } catch (RemoteException e) {
                AdLogger.error(e);
            }
            // The reply gets the no-exception header even when the listener call failed, because
            // that error was only logged.
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
