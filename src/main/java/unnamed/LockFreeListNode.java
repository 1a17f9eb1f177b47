/*
 * A node in a circular, doubly linked list that is changed through compare-and-set without locks.
 * next links are authoritative: a node is removed by replacing its next with a RemovedMarker, and
 * prev links are repaired later by nextValid, which walks back and unlinks removed nodes. A next
 * slot may also hold an OperationDescriptor, which readers perform to finish a pending change
 * before reading again. A fresh node links to itself in both directions, so it can serve as a list
 * head.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeListNode {

    /**
     * These updaters give atomic compare-and-set on the volatile fields, and their name strings
     * must match the field declarations.
     */
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_prev");
    public static final AtomicReferenceFieldUpdater removedRefUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_removedRef");
    private volatile Object _next;
    private volatile Object _prev;
    private volatile Object _removedRef;

    public LockFreeListNode() {
        this._next = this;
        this._prev = this;
    }

    // walks back from the stored prev, unlinking removed nodes, until the node pointing at this one is found
    public final LockFreeListNode nextValid() {
        retry:
        while(true) {
            // The walk starts from the cached prev, which may be stale or may point at a removed
            // node.
            LockFreeListNode prev = (LockFreeListNode) LockFreeListNode.prevUpdater.get(this);
            LockFreeListNode curr = prev;
            restart:
            while(true) {
                LockFreeListNode last = null;
                while(true) {
                    Object next = LockFreeListNode.nextUpdater.get(curr);
                    // This is the node whose next is this one. If it differs from the cached prev,
                    // prev is moved to it by CAS, and if another thread changed prev first, the
                    // search starts over.
                    if (next == this) {
                        if (prev != curr) {
                            do {
                                if (LockFreeListNode.prevUpdater.compareAndSet(this, prev, curr)) {
                                    return curr;
                                }
                            } while (LockFreeListNode.prevUpdater.get(this) == prev);
                            continue retry;
                        }
                        return curr;
                    }

                    // If this node was itself removed during the walk, there is no live
                    // predecessor to return.
                    if (isRemoved()) {
                        return null;
                    }

                    // A null next ends the walk and returns curr as it stands.
                    if (next == null) {
                        break;
                    }

                    // A pending operation is helped to completion, then the walk restarts from the
                    // cached prev.
                    if (next instanceof OperationDescriptor) {
                        ((OperationDescriptor)next).perform(curr);
                        continue retry;
                    }

                    // curr is removed. With a known live predecessor last, the code splices curr
                    // out by pointing last.next at the marker's node and re-examines last; with no
                    // predecessor, it steps back through curr's prev.
                    if (next instanceof RemovedMarker) {
                        if (last != null) {
                            LockFreeListNode node = ((RemovedMarker)next).node;
                            do {
                                if (LockFreeListNode.nextUpdater.compareAndSet(last, curr, node)) {
                                    curr = last;
                                    continue restart;
                                }
                            } while (LockFreeListNode.nextUpdater.get(last) == curr);
                            continue retry;
                        }

                        curr = (LockFreeListNode)LockFreeListNode.prevUpdater.get(curr);
                        continue;
                    }

                    next.getClass();
                    last = curr;
                    curr = (LockFreeListNode)next;
                }
                return curr;
            }
        }
    }

    public final void insertBefore(LockFreeListNode node) {
        while(true) {
            Object prev = LockFreeListNode.prevUpdater.get(node);
            // If this node no longer links to node, node's prev is left untouched.
            if (this.getNextResolved() != node) {
                return;
            }

            do {
                if (LockFreeListNode.prevUpdater.compareAndSet(node, prev, this)) {
                    // If this node was removed just after being linked, node walks back so that it
                    // skips it.
                    if (this.isRemoved()) {
                        node.nextValid();
                    }

                    return;
                }
            } while (LockFreeListNode.prevUpdater.get(node) == prev);
        }
    }

    /**
     * Performs any pending operation in this node's next slot until the slot holds something other
     * than an OperationDescriptor.
     */
    public final Object getNextResolved() {
        while(true) {
            Object next = LockFreeListNode.nextUpdater.get(this);
            if (!(next instanceof OperationDescriptor)) {
                return next;
            }

            ((OperationDescriptor)next).perform(this);
        }
    }

    /**
     * Returns the successor: the marker's node when this node is removed, otherwise the next node
     * itself.
     */
    public final LockFreeListNode getPrevNode() {
        Object prev = this.getNextResolved();
        RemovedMarker next = null;
        if (prev instanceof RemovedMarker) {
            next = (RemovedMarker)prev;
        }

        if (next != null) {
            return next.node;
        }
        // getClass throws NullPointerException when next is null.
        prev.getClass();
        return (LockFreeListNode)prev;
    }

    public boolean isRemoved() {
        return this.getNextResolved() instanceof RemovedMarker;
    }

    /**
     * Links node in just before this node, which is the list's head, so node becomes the last.
     */
    public final void addLast(LockFreeListNode node) {
        while (true) {
            // The head's predecessor is the current last node.
            LockFreeListNode last = nextValid();
            // node's own links are set before it is published, so readers that reach it through
            // last.next see it already linked.
            prevUpdater.set(node, last);
            nextUpdater.set(node, this);
            // This CAS succeeds only if last still points at the head; otherwise another change
            // won the race and the loop retries with a fresh last.
            if (nextUpdater.compareAndSet(last, this, node)) {
                // Moves the head's prev to node; insertBefore gives up if node's next has already
                // changed.
                node.insertBefore(this);
                return;
            }
        }
    }

    /**
     * Marks this node removed by swapping its next for a RemovedMarker, then lets the next node
     * unlink it. False when it was already removed.
     */
    public boolean remove() {
        while (true) {
            Object next = getNextResolved();
            if (next instanceof RemovedMarker) {
                return false;
            }
            LockFreeListNode node = (LockFreeListNode) next;
            // The marker keeps the successor, so later walks can splice around this node.
            if (nextUpdater.compareAndSet(this, node, new RemovedMarker(node))) {
                // The successor's nextValid unlinks this node and repairs the successor's own
                // prev.
                node.nextValid();
                return true;
            }
        }
    }

    @Override
    public String toString() {
        // Output is the simple class name and the identity hash in hex, for example
        // LockFreeListNode@1b6d3586.
        StringBuilder hashCode = new StringBuilder();
        hashCode.append(getClass().getSimpleName());
        hashCode.append("@");
        hashCode.append(Integer.toHexString(System.identityHashCode(this)));
        return hashCode.toString();
    }
}
