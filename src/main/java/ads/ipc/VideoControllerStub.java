/*
 * Binder stub for a video controller that stores and returns a lifecycle-callbacks binder. Codes 1
 * to 13, apart from 8 and 11, throw a RemoteException, and codes outside 1 to 13 are unhandled.
 * The callbacks reference is guarded by lock and is also volatile.
 */
package ads.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import client.VideoControl;
import client.VideoLifecycleProxy;

public final class VideoControllerStub extends StubBase implements VideoControl {
    public static final int NO_FLAGS = 0;
    public final Object lock;
    /**
     * Set by code 8 and read by code 11, both under lock. It is null until a non-null binder is
     * sent, or after a null binder is sent.
     */
    public volatile VideoLifecycleProxy lifecycleCallbacks;

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                throw new RemoteException();
            case 2:
                throw new RemoteException();
            case 3: {
                ClassLoader classLoader = ParcelHelper.classLoader;
                // Code 3 consumes its int argument before throwing, unlike the other rejected
                // codes.
                data.readInt();
                ParcelHelper.finishRead(data);
                throw new RemoteException();
            }
            case 4:
                throw new RemoteException();
            case 5:
                throw new RemoteException();
            case 6:
                throw new RemoteException();
            case 7:
                throw new RemoteException();
            case 8: {
                // A null binder clears the stored callbacks. A same-process object is stored as
                // is; otherwise a new proxy wraps the remote binder.
                IBinder binder = data.readStrongBinder();
                VideoLifecycleProxy callback = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    if (iface instanceof VideoLifecycleProxy) {
                        callback = (VideoLifecycleProxy) iface;
                    } else {
                        callback = new VideoLifecycleProxy(binder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 0);
                    }
                }
                ParcelHelper.finishRead(data);
                setLifecycleCallbacks(callback);
                reply.writeNoException();
                return true;
            }
            case 9:
                throw new RemoteException();
            case 10:
                throw new RemoteException();
            case 11: {
                VideoLifecycleProxy callback;
                synchronized (lock) {
                    callback = lifecycleCallbacks;
                }
                // The no-exception header must come before the interface so that the caller's
                // readException finds it first.
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, callback);
                return true;
            }
            case 12:
                throw new RemoteException();
            case 13:
                throw new RemoteException();
        }
        // Codes outside 1 to 13 return false, which lets onTransact report them as unhandled.
        return false;
    }

    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
        lock = new Object();
    }

    /**
     * Also callable directly in-process; the lock serializes it with the read done by code 11.
     */
    public final void setLifecycleCallbacks(VideoLifecycleProxy callbacks) {
        synchronized (lock) {
            lifecycleCallbacks = callbacks;
        }
    }
}
