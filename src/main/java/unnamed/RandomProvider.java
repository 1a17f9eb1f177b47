/*
 * Abstract supplier of a Random, constructed by passing 0 to SdkCompat.
 */
package unnamed;

import java.util.Random;

public abstract class RandomProvider extends SdkCompat {
    public abstract Random random();

    public RandomProvider() {
        super(0);
    }
}
