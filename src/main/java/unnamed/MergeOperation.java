package unnamed;

/**
 * combine adds one element to a context, replacing the element under the same key.
 */
public final class MergeOperation implements ContextOperation {
    public static final MergeOperation combine = new MergeOperation();

    @Override
    public Object invoke(Object context, Object added) {
        ContextElement element = (ContextElement) added;
        ObjectCodec rest = ((ObjectCodec) context).withContext(element.getKey());
        return rest == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(rest, element);
    }
}
