// Stand-in for Google Play Billing: BillingFlowParams.ProductDetailsParams.Builder (r the product,
// s the offer token).
package R3;

public final class l_2 {
    public q1.g_2 r;
    public String s;

    public l_2(int kind, boolean unused) {
    }
}
