package unnamed;

/**
 * Applies a matrix to a transform target or source.
 */
public interface TransformApplier {
    void applyToTarget(TransformTarget target, Matrix3 matrix);

    void applyToSource(TransformSource source, Matrix3 matrix);
}
