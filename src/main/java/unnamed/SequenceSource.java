package unnamed;

/**
 * A sequence that may be iterated only once.
 */
public interface SequenceSource extends Sequence {
}
