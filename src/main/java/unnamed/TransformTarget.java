package unnamed;

/**
 * Receives a transform matrix.
 */
public interface TransformTarget {
}
