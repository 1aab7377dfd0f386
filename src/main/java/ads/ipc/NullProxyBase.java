/*
 * Proxy base with no binder or descriptor, so asBinder returns null.
 */
package ads.ipc;

public abstract class NullProxyBase extends ProxyBase {
    protected NullProxyBase() {
        super(null, null, 0);
    }
}
