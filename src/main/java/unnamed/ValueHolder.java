package unnamed;

/**
 * Loose slots a caller fills as it needs (a client's logger, key, accessor, scopes and manager; a
 * broadcast's listener).
 */
public final class ValueHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public boolean flag;
}
