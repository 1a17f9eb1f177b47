/*
 * Holds one measurement event in final fields set once by the constructor, and prints it for logs.
 */
package unnamed;

/**
 * A measurement event: name, parameters, origin and time.
 */
public final class AppEvent {
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public AppEvent(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        // Reads params.bundle, so a null params makes this throw NullPointerException.
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + this.params.bundle;
    }
}
