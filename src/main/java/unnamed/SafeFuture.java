/*
 * A concrete ResolvableFuture that adds nothing of its own.
 */
package unnamed;

public final class SafeFuture extends ResolvableFuture {
}
