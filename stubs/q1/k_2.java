// Stand-in for Google Play Billing: the library's fixed billing results, under the names the app's
// inlined billing code uses. Codes: 0 OK, -1 service disconnected, -2 feature not supported,
// -3 service timeout, 3 billing unavailable, 5 developer error.
package q1;

public final class k_2 {
    public static final c_2 i = new c_2(0, "");
    public static final c_2 j = new c_2(-1, "Service connection is disconnected.");
    public static final c_2 k = new c_2(-3, "Timeout communicating with service.");
    public static final c_2 c = new c_2(3, "Billing service unavailable on device.");
    public static final c_2 d = new c_2(5, "Client is already in the process of connecting to billing service.");
    public static final c_2 g = new c_2(5, "Invalid purchase token.");
    public static final c_2 e = new c_2(5, "Invalid product type.");
    public static final c_2 q = new c_2(5, "No valid listener for purchase updates.");
    public static final c_2 b = new c_2(5, "Pending purchases are not enabled.");
    public static final c_2 l = new c_2(-2, "Subscriptions are not supported.");
    public static final c_2 f = new c_2(-2, "Extra params for the buy intent are not supported.");
    public static final c_2 m = new c_2(-2, "Multi-item purchases are not supported.");
    public static final c_2 n = new c_2(-2, "Offer tokens are not supported.");
    public static final c_2 o = new c_2(-2, "Product details are not supported.");

    private k_2() {
    }

    public static c_2 a(String debugMessage, int responseCode) {
        return new c_2(responseCode, debugMessage);
    }
}
