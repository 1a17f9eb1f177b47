package unnamed;

/**
 * Builder of a lite message that has no setters of its own.
 */
public final class DefaultMessageWrapper extends BaseListTask {
    public DefaultMessageWrapper(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
