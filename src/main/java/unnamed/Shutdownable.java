package unnamed;

/**
 * Marks a component the registry may shut down; no caller asks anything of it.
 */
public interface Shutdownable {
}
