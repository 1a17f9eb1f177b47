package unnamed;

/**
 * One product of a ProductQuery, by id (the builder's token), as an in-app product.
 */
public final class QueryProduct {
    public final String productId;

    public QueryProduct(CameraPrefs builder) {
        this.productId = builder.token;
    }
}
