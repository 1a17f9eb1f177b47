package unnamed;

import java.util.List;

/**
 * The rollout assignments of a report.
 */
public final class AssignmentsImpl extends AssignmentsHolder {
    public List assignments;
}
