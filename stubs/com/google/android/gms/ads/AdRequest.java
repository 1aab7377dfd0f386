// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest): the request a load is made
// with; it carries nothing, since no ad is ever requested from a server.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
