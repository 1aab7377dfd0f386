// Stand-in for a Google Mobile Ads SDK internal (the loaded ad an ad load callback binder hands on), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: it only lets that code compile and run.
package ads.ipc;

public class AdData {
}
