package unnamed;

/**
 * A state that holds data read or written.
 */
public final class CommittedTransaction extends Transaction {
}
