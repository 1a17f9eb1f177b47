/*
 * Passes the message's default instance straight to its BaseListTask base.
 */
package unnamed;

/**
 * Builder of ConfigMessage.
 */
public final class ConfigBuilder extends BaseListTask {
    public ConfigBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
