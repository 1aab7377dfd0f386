// Stand-in for Google Play Billing: ConsumeParams (b the purchase token), under the name the app's
// billing code uses.
package ads.client;

public final class P_2 {
    public String b;
}
