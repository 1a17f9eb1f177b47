package unnamed;

/**
 * Base of the concrete immutable lists (array-backed and map-entry lists).
 */
public abstract class BaseImmutableList extends ImmutableList {
}
