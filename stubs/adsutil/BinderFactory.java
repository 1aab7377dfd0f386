// Stand-in for a Google Mobile Ads SDK internal (the binder-to-interface factory), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package adsutil;

import android.os.IBinder;

public interface BinderFactory {
    Object asInterface(IBinder binder);
}
