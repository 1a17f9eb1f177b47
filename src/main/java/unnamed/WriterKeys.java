package unnamed;

public final class WriterKeys {
    // The session id's key.
    public static final WriterKey VALUE = new WriterKey();
}
