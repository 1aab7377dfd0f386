/*
 * Common client side of a binder interface. It builds request parcels headed by the interface
 * token, sends them on the remote binder, and checks the reply for a remote exception. Void
 * helpers recycle both parcels. Reply-returning helpers hand the reply to the caller, who must
 * recycle it. Checked exceptions from the binder are rethrown without being declared.
 */
package ads.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int variant;

    public ProxyBase(IBinder remote, String descriptor, int variant) {
        this.variant = variant;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        // Every variant returns the same binder; the variant value only selects a switch branch.
        switch (variant) {
            case 0:
                return remote;
            case 1:
                return remote;
            default:
                return remote;
        }
    }

    public Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Both branches match createRequestParcel: a fresh parcel that starts with the descriptor
     * token, which the stub checks with enforceInterface.
     */
    public Parcel createInterfaceParcel() {
        switch (variant) {
            case 0: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;
            }
            default: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;
            }
        }
    }

    public void transactAndRecycle(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flag 0 makes the call synchronous. readException turns an exception written by
                // the remote side into a thrown one before the parcels are recycled.
                remote.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Passes flag 0 like transactAndRecycle, so it also waits for and checks the reply.
     */
    public void transactOneWay(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Parcel transactRethrowing(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, parcel, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Parcel transactAndReturn(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, parcel, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Unlike the other helpers, RemoteException is declared here and propagates directly instead
     * of going through rethrow.
     */
    public Parcel transactForReply(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Casting to the type variable erases to Throwable at runtime, so any checked exception
     * escapes undeclared. The RuntimeException return type lets callers write throw rethrow(t),
     * which ends the method as far as the compiler is concerned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
