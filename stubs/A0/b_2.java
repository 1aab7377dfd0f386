// Stand-in for Google Play Billing: BillingFlowParams as its builder fills it (a the product has a
// package name, b the subscription update, c the product params, d the older SKU params).
package A0;

public final class b_2 {
    public boolean a;
    public q1.m_2 b;
    public Object c;
    public Object d;
}
