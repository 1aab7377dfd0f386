// Stand-in for a Google Mobile Ads SDK internal (the mediation adapter's app event listener holder), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package com.google.ads.mediation;

public final class b_2 {
    public Object a;
}
