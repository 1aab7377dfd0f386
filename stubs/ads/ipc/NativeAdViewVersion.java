// Stand-in for a Google Mobile Ads SDK internal (the native ad view delegate creator's version constant), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package ads.ipc;

public final class NativeAdViewVersion {
    public static final int version = 0;

    private NativeAdViewVersion() {
    }
}
