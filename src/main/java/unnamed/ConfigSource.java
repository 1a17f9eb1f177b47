package unnamed;

/**
 * A source of settings values that others collect.
 */
public interface ConfigSource extends FlowSource {
}
