// Stand-in for a Google Mobile Ads SDK internal (the request configuration: test devices and the max ad content rating order; not billing), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: no test devices are set.
package config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PurchaseFlowContinuation {
    public static final List order = Arrays.asList("G", "PG", "T", "MA");

    public final List trustedProcesses = new ArrayList();
}
