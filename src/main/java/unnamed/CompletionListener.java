package unnamed;

/**
 * Told a job's cause (null on normal completion).
 */
public interface CompletionListener {
    Object invoke(Object cause);
}
