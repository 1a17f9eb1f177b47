package unnamed;

/**
 * The remote interface AbstractTaggedBase's binder stubs serve; subclasses supply its calls.
 */
public interface ListableInterface {
}
