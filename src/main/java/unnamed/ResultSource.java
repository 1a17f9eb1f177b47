package unnamed;

/**
 * Supplies the value a ResultBase holds.
 */
public interface ResultSource {
}
