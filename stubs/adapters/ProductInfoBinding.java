// Stand-in for a Google Mobile Ads SDK internal (the mediation listener holder of an adapter (not a view binding)), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package adapters;

public final class ProductInfoBinding {
    public Object listener;
}
