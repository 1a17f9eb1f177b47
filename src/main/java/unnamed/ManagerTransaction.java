/*
 * Collects add or replace operations as LifecycleRecords and hands itself to the manager's queue
 * on commit, with apply walking the operations in order. addOperation sets the fragment's tag and
 * container when the operation is recorded, not when it is applied.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A batch of fragment operations, run by its manager after commit. Operation 1 adds the fragment,
 * 2 replaces whatever its container holds with it.
 */
public final class ManagerTransaction {
    public final ToggleHost manager;
    public final ArrayList ops = new ArrayList();
    public boolean committed;

    public ManagerTransaction(ToggleHost manager) {
        this.manager = manager;
    }

    public final void addOperation(int containerId, ClickTarget fragment, String tag, int cmd) {
        if (tag != null) {
            fragment.tag = tag;
        }
        // A container id of 0 means none is given, so the fragment keeps its current container.
        if (containerId != 0) {
            // A fragment's view can only live in one container.
            if (fragment.containerId != 0 && fragment.containerId != containerId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was "
                        + fragment.containerId + " now " + containerId);
            }
            fragment.containerId = containerId;
        }
        this.ops.add(new LifecycleRecord(cmd, fragment));
    }

    public final void commitInternal(boolean allowStateLoss) {
        // A second commit throws, so the same operations are never queued twice.
        if (this.committed) {
            throw new IllegalStateException("commit already called");
        }
        this.committed = true;
        this.manager.enqueue(this, allowStateLoss);
    }

    public final void apply() {
        ToggleHost manager = this.manager;
        for (Object o : this.ops) {
            LifecycleRecord op = (LifecycleRecord) o;
            ClickTarget fragment = op.owner;
            // Replace first removes every other fragment in the new one's container, then adds it
            // as add does. For example, with A and B in container 5, replacing with C in 5 removes
            // A and B and then adds C.
            if (op.stateIndex == 2) {
                for (Object other : manager.fragments.getAll()) {
                    if (other != fragment && ((ClickTarget) other).containerId == fragment.containerId) {
                        manager.removeFragment((ClickTarget) other);
                    }
                }
            }
            manager.addFragment(fragment);
        }
    }
}
