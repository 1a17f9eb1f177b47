package unnamed;

/**
 * The fragment manager that a host creates for its own fragments.
 */
public final class HostState extends ToggleHost {
}
