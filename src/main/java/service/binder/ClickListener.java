package service.binder;

import android.os.IInterface;

/** The remote interface that ServiceBinderProxy speaks to; it declares no calls of its own. */
public interface ClickListener extends IInterface {
}
