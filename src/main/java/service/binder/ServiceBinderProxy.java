/*
 * Binder proxy that passes its IBinder, interface token and integer privilege unchanged to
 * ProxyBase and adds no members of its own.
 */
package service.binder;

import android.os.IBinder;

import ads.ipc.ProxyBase;

public final class ServiceBinderProxy extends ProxyBase implements ClickListener {
    public ServiceBinderProxy(IBinder iBinder, String interfaceToken, int privilege) {
        super(iBinder, interfaceToken, privilege);
    }
}
