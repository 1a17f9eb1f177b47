package unnamed;

/**
 * A product details query: the products to look up, all of one product type.
 */
public final class ProductQuery {
    public AbstractEntryList products;
}
