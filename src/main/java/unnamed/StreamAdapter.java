package unnamed;

/**
 * Adds no behaviour of its own and only forwards the given LoaderSource.
 */
public final class StreamAdapter extends ForwardingLoader {
    public StreamAdapter(LoaderSource source) {
        super(source);
    }
}
