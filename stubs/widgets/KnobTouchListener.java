// Stand-in for Google Play Billing: QueryProductDetailsParams.Builder.
package widgets;

import java.util.List;

public final class KnobTouchListener {
    public List<?> productList;

    public KnobTouchListener(int kind) {
    }
}
