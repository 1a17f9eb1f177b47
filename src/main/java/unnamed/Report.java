package unnamed;

/**
 * A crash report; SessionReport holds its fields.
 */
public abstract class Report {
}
