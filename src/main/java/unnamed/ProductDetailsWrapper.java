package unnamed;

/**
 * One product of a purchase flow, taken from the builder (CameraPrefs kind 6: item, token).
 */
public final class ProductDetailsWrapper {
    public final ProductDetailsParams details;
    public final String offerToken;

    public ProductDetailsWrapper(CameraPrefs builder) {
        this.details = (ProductDetailsParams) builder.item;
        this.offerToken = builder.token;
    }
}
