package unnamed;

/**
 * The wire encoding a transport sends in, by name.
 */
public final class ProtoEncoding {
    public final String name;

    public ProtoEncoding(String name) {
        this.name = name;
    }
}
