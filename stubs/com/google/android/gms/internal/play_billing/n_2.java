// Stand-in for Google Play Billing's internal helper: log lines (android.util.Log) and the
// response code / debug message of a service answer; refusal() is the stand-in store's answer to
// a buy request.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class n_2 {
    private n_2() {
    }

    public static void d(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void f(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static int a(String tag, Bundle bundle) {
        // A bundle without RESPONSE_CODE gives 6 here, while the billing library treats a missing
        // code as 0 (OK).
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String c(String tag, Bundle bundle) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static Bundle refusal() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 3);
        bundle.putString("DEBUG_MESSAGE", "Purchases are not available.");
        return bundle;
    }
}
