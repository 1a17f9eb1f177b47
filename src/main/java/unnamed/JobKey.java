package unnamed;

/**
 * The key a Job is found under in its context.
 */
public final class JobKey implements ContextKey {
    public static final JobKey KEY = new JobKey();
}
