package unnamed;

import java.util.Random;

/**
 * One Random per thread, kept in a thread-local.
 */
public final class LegacyRandomProvider extends RandomProvider {
    public final PerThreadValue perThread = new PerThreadValue(0);

    @Override
    public final Random random() {
        return (Random) perThread.get();
    }
}
