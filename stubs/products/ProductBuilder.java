// Stand-in for Google Play Billing: QueryProductDetailsParams.Product.Builder.
package products;

public final class ProductBuilder {
    public String productId;
    public String productType;

    public ProductBuilder(int kind) {
    }
}
