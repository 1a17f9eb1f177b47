package unnamed;

/**
 * An element of ConfigMessage's repeated items field.
 */
public final class ConfigItem {
}
