/*
 * Abstract node that measures its size for a Writer and writes itself to an Output, with a
 * memoized hash field available to subclasses.
 */
package unnamed;

public abstract class SerializableNode {
    public abstract int measure(Writer writer);
    public abstract void write(Output output);

    protected int memoizedHashCode;
}
