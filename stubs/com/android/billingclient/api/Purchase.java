// Stand-in for Google Play Billing: a Purchase, read from its JSON. The stand-in store never
// reports one; only a test's own call may hand one to the app.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;
    private final String signature;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.c = new JSONObject(originalJson);
        this.signature = signature;
    }

    public String getPurchaseToken() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    @Override
    public String toString() {
        // Prints the reserialized JSON; Billing prints the original string as given.
        return "Purchase. Json: " + c;
    }
}
