/*
 * Supplies a Random via ThreadLocalRandom, so each calling thread gets its own generator.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ModernRandomProvider extends RandomProvider {
    @Override
    public final Random random() {
        return ThreadLocalRandom.current();
    }
}
