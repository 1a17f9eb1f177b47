package unnamed;

/**
 * Read so the duration code's statics are set up before a duration is encoded.
 */
public final class DurationStatics {
    public static final int marker = 0;
}
