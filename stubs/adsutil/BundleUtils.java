// Stand-in for a Google Mobile Ads SDK internal (the bundle comparison), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: two bundles are equal when they hold equal values under the same keys.
package adsutil;

import android.os.Bundle;

import java.util.Objects;

public final class BundleUtils {
    private BundleUtils() {
    }

    public static boolean equals(Bundle a, Bundle b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (!a.keySet().equals(b.keySet())) {
            return false;
        }
        for (String key : a.keySet()) {
            Object x = a.get(key);
            Object y = b.get(key);
            if (x instanceof Bundle && y instanceof Bundle ? !equals((Bundle) x, (Bundle) y) : !Objects.equals(x, y)) {
                return false;
            }
        }
        return true;
    }
}
