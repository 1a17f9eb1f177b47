/*
 * Declares a final subclass of StubBase that adds no members.
 */
package unnamed;

public final class DefaultSubclassStub extends StubBase {}
