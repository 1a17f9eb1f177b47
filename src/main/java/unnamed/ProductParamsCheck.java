package unnamed;

import java.util.function.Consumer;

/**
 * Every product of a purchase flow must be given.
 */
public final class ProductParamsCheck implements Consumer {
    @Override
    public final void accept(Object params) {
        if (params == null) {
            throw new NullPointerException("ProductDetailsParams cannot be null.");
        }
    }
}
