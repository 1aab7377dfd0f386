// Stand-in for Google Play Billing: QueryProductDetailsParams, the products of one query.
package q1;

import java.util.List;

import widgets.KnobTouchListener;

public final class QueryProductDetailsParams {
    public final List<?> productList;

    public QueryProductDetailsParams(KnobTouchListener builder) {
        this.productList = builder.productList;
    }
}
