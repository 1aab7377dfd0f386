// Stand-in for a Google Mobile Ads SDK internal (Objects.equal of Play services' common code), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it compares as java.util.Objects.equals.
package common;

import java.util.Objects;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
