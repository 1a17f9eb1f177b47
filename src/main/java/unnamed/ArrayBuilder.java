package unnamed;

/**
 * Builder of immutable lists.
 */
public class ArrayBuilder extends ArrayBackedBuilder {
    public ArrayBuilder() {
        super(4);
    }
}
