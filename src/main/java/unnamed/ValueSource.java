package unnamed;

/**
 * A value that becomes available later; a listener added to it hears when it is there.
 */
public interface ValueSource {
    void addListener(ProfileSettings3 listener);
}
