package unnamed;

/**
 * A binary image of a crash report's execution: the type BinaryImage's equals compares against.
 */
public abstract class ValueBase {
}
