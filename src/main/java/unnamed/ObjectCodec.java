/*
 * Declares a codec that encodes values and derives new codecs from a key or a parent.
 */
package unnamed;

public interface ObjectCodec {
    Object encode(Object initial, ContextOperation operation);

    ContextElement getEncoder(ContextKey key);

    ObjectCodec withContext(ContextKey key);

    ObjectCodec withParent(ObjectCodec codec);
}
