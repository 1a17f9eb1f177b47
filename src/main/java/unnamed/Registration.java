package unnamed;

/**
 * The key type under which registrations are collected (MultiRoleComponent kind 11).
 */
public final class Registration {
}
