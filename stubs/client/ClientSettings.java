// Stand-in for a Google Mobile Ads SDK internal (the SDK's client flag store), which the app's copy of the SDK's binder
// and parcel code uses. No ad service exists here: no flag is set.
package client;

import java.util.HashMap;
import java.util.Map;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();

    public final Map<Object, Object> flags = new HashMap<>();
}
