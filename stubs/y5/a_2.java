// Stand-in for a Google Mobile Ads SDK internal (the app-open ad load callback), which the app's copy of the SDK's
// AppOpenAd (I2.f_2) uses. No ad service exists here: it is told of each load's outcome.
package y5;

public abstract class a_2 {
    public void o(Object loadAdError) {
    }

    public void p(Object appOpenAd) {
    }
}
