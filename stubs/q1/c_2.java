// Stand-in for Google Play Billing: a BillingResult (the name under which the app's inlined
// billing code reaches it). a is the response code, b the debug message.
package q1;

public final class c_2 {
    public final int a;
    public final String b;

    public c_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
