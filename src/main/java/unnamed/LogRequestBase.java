package unnamed;

/**
 * A batch of log requests for one upload; LogRequestInternal is the one kind.
 */
public abstract class LogRequestBase {
}
