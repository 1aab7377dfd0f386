// Stand-in for Google Play Billing: BillingFlowParams.ProductDetailsParams (a the product, b the
// offer token), built from its builder R3.l_2.
package q1;

public final class b_2 {
    public final g_2 a;
    public final String b;

    public b_2(R3.l_2 builder) {
        this.a = builder.r;
        this.b = builder.s;
    }
}
