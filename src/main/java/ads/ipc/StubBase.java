/*
 * Server side of a binder interface. It registers itself under a descriptor and routes incoming
 * transactions to dispatchTransaction after checking the interface token.
 */
package ads.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class StubBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException;

    public StubBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION (16777215) are system transactions that Binder handles
        // itself, such as the descriptor query. They skip the token check, and any that Binder
        // leaves unhandled still reach dispatchTransaction.
        if (code > 16777215) {
            boolean result = super.onTransact(code, data, reply, flags);
            if (result) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply);
    }
}
