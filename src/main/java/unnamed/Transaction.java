package unnamed;

/**
 * A store's state; version counts the writes it has seen.
 */
public abstract class Transaction {
    public int version;
}
