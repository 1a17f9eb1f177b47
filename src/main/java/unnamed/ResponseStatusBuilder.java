package unnamed;

/**
 * Collects a billing response's parts before a ResponseStatus is made from them.
 */
public final class ResponseStatusBuilder {
    public String debugMessage;
}
