package unnamed;

/**
 * Gives the schema of the message classes it supports.
 */
public interface MessageInfoFactory {
    boolean isSupported(Class cls);

    MessageInfo messageInfoFor(Class cls);
}
