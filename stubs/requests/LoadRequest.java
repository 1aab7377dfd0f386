// Stand-in for a Google Mobile Ads SDK internal (an ad request with its details), which the app's copy of the SDK's
// AppOpenAd (I2.f_2) uses. No ad service exists here: it carries none.
package requests;

public final class LoadRequest {
    public Object details;
}
