package unnamed;

/**
 * Base of DefaultSubclassStub; it carries nothing of its own.
 */
public abstract class StubBase {
}
