package unnamed;

/**
 * Waits for the emoji font; told when it cannot be loaded.
 */
public abstract class IdentityHelper {
    public abstract void fail(Throwable failure);

    // The font and its emoji metadata, once loaded.
    public abstract void onLoaded(EmojiMetadata metadata);
}
