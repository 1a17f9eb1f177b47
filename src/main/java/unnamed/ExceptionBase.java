package unnamed;

/**
 * An exception in a crash report; ExceptionInfo is the one kind.
 */
public abstract class ExceptionBase {
}
