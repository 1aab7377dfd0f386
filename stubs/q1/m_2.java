// Stand-in for Google Play Billing: BillingFlowParams.SubscriptionUpdateParams (none is set here).
package q1;

public final class m_2 {
}
