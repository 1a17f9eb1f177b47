/*
 * Single-method transformer that receives a value together with a ContinuationImpl and returns a
 * value.
 */
package unnamed;

public interface ValueTransformer {
    Object transform(Object obj, ContinuationImpl continuationImpl);
}
