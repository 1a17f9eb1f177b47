/*
 * A ConfigSource that can also create another ConfigSource from an ObjectCodec and two int
 * arguments.
 */
package unnamed;

public interface ProviderFactory extends ConfigSource {
    ConfigSource create(ObjectCodec objectCodec, int i, int j);
}
