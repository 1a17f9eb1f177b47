package unnamed;

/**
 * Adds no behaviour of its own and only forwards the given ReadableSource.
 */
public final class StreamAdapter extends ForwardingLoader {
    public StreamAdapter(ReadableSource source) {
        super(source);
    }
}
