package unnamed;

/**
 * Passes each value through the transform before the downstream collector gets it.
 */
public final class MappingCollector implements ValueTransformer {
    public final ValueTransformer downstream;
    public final Transform transform;

    public MappingCollector(ValueTransformer downstream, Transform transform) {
        this.downstream = downstream;
        this.transform = transform;
    }

    @Override
    public Object transform(Object value, ContinuationImpl continuation) {
        return downstream.transform(transform.apply(value), continuation);
    }
}
