package unnamed;

/**
 * A loaded rules engine; context holds the original, current and added events of the last
 * evaluation.
 */
public abstract class EesRuntime {
    public TaggedHolder context;

    public abstract boolean evaluate(EesEvent event) throws EesException;
}
