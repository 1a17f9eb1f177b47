package unnamed;

/**
 * A box class registry that starts empty; BoxFactory's static block fills it.
 */
public final class MovieTypeRegistry extends ClassRegistry {
}
