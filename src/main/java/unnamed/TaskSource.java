package unnamed;

/**
 * Where a ScrollHost's job came from; DispatchRunnable type 18 does not keep it.
 */
public interface TaskSource {
}
