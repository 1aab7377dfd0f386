// Stand-in for Google Play Billing: QueryProductDetailsParams.Product, built from its builder.
package q1;

import products.ProductBuilder;

public final class h_2 {
    public final String a;
    public final String b;

    public h_2(ProductBuilder builder) {
        this.a = builder.productId;
        this.b = builder.productType;
    }
}
