package unnamed;

/**
 * The rollout assignments of a report; AssignmentsImpl is the one kind.
 */
public abstract class AssignmentsHolder {
}
