package unnamed;

/**
 * Supplies the transform a matrix is applied from.
 */
public interface TransformSource {
}
