/*
 * Mutable record that pairs a ClickTarget with a position and its lifecycle states. Both argument
 * constructors start in RESUMED, with lastState equal to currentState, and differ only in
 * isNested. The no-argument constructor leaves every field at its default value.
 */
package unnamed;

public final class LifecycleRecord {
    public int lastPosition;
    public int pendingFlags;
    public int firstPosition;
    public int savedFlags;
    public int stateIndex;
    public ClickTarget owner;
    public boolean isNested;
    public LifecycleState currentState;
    public LifecycleState lastState;

    public LifecycleRecord(int position, ClickTarget fragment) {
        stateIndex = position;
        owner = fragment;
        isNested = false;
        currentState = LifecycleState.RESUMED;
        lastState = currentState;
    }

    public LifecycleRecord(int id, ClickTarget fragment, int unused) {
        stateIndex = id;
        owner = fragment;
        isNested = true;
        currentState = LifecycleState.RESUMED;
        lastState = currentState;
    }

    public LifecycleRecord() {}
}
