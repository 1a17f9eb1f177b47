package unnamed;

/**
 * Read so the JVM duration statics are set up before a duration is encoded.
 */
public final class DurationJvmStatics {
    public static final int marker = 0;
}
