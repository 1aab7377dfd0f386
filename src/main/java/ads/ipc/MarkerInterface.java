/*
 * Binder interface that declares no methods beyond IInterface.
 */
package ads.ipc;

import android.os.IInterface;

public interface MarkerInterface extends IInterface {
}
