package unnamed;

/**
 * A dispatcher: the context element, found under ContinuationKey.KEY, that picks the thread a
 * coroutine resumes on.
 */
public abstract class Base {
}
