package unnamed;

/**
 * The font callback a provider fetch reports to.
 */
public final class CallbackHolder {
    public FontCallback delegate;
}
