// Stand-in for Google Play Billing's internal empty immutable list (the app's code hands it on as
// an empty purchase list).
package com.google.android.gms.internal.play_billing;

import com.android.billingclient.api.Purchase;

import java.util.Collections;

public final class h_2 {
    public static final e_2<Purchase> u = e_2.r(Collections.<Purchase>emptyList());

    private h_2() {
    }
}
