/*
 * Chains several MessageInfoFactory delegates and answers each class from the first delegate, in
 * array order, that reports support for it.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    /**
     * Must be set before use; a null array makes both methods throw NullPointerException.
     */
    public MessageInfoFactory[] factories;

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        for (MessageInfoFactory delegate : factories) {
            if (delegate.isSupported(cls)) {
                return delegate.messageInfoFor(cls);
            }
        }
        // Reached only when no delegate supports the class, including when the array is empty.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }

    @Override
    public final boolean isSupported(Class cls) {
        for (MessageInfoFactory delegate : factories) {
            if (delegate.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
