// Stand-in for Google Play Billing: builds the entries of the client's own billing log (reason,
// operation, result), written to android.util.Log by q1.BillingLogger.
package U3;

public final class u0_2 {
    private u0_2() {
    }

    public static Object successLog(int operation) {
        return "operation " + operation + ": OK";
    }

    public static Object failureLog(int reason, int operation, q1.c_2 result) {
        return "operation " + operation + " failed (reason " + reason + "): " + result;
    }

    public static Object I(int reason, int operation, q1.c_2 result) {
        return failureLog(reason, operation, result);
    }
}
