// Stand-in for Google Play Billing: the consume-response listener of BillingManager's retry loop;
// it keeps the response code and the result.
package views;

import kotlin.jvm.internal.Ref;

public final class VolumeViewHelper {
    private final Ref.IntRef code;
    private final Ref.ObjectRef<q1.c_2> result;

    public VolumeViewHelper(Ref.IntRef code, int kind, Ref.ObjectRef<q1.c_2> result) {
        this.code = code;
        this.result = result;
    }

    public void onResult(q1.c_2 billingResult) {
        code.element = billingResult.a;
        result.element = billingResult;
    }
}
