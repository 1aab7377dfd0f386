// Stand-in for Google Play Billing's ProxyBillingActivity, which shows the store's purchase screen.
// The stand-in store hands out no BUY_INTENT, so nothing starts it; if started, it closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
