// Stand-in for a Play In-App Review library internal: the base of its binder callback stubs. There
// is no review service here, so nothing calls it.
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
