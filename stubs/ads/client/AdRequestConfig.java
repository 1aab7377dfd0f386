// Stand-in for a Google Mobile Ads SDK internal (the ad request's settings (keywords, test devices, extras ...)), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: a request made here carries none.
package ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AdRequestConfig {
    public final List keywords = new ArrayList();
    public final Set testDeviceIds = new HashSet();
    public final Bundle extras = new Bundle();
    public final Bundle customTargeting = new Bundle();
    public final Set categoryExclusions = new HashSet();
    public final Set searchParams = new HashSet();
    public int maxAdsPerRequest = -1;
    public long timestamp;
    public boolean isDesignedForFamilies;
    public int verticalAlignment;
}
