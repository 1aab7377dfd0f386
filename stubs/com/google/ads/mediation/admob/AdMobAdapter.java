// Stand-in for a Google Mobile Ads SDK internal (the AdMob mediation adapter, named by its class for the extras key), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
