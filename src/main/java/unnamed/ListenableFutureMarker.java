/*
 * Adds no members to ListenableFuture; it only gives that contract another name.
 */
package unnamed;

public interface ListenableFutureMarker extends ListenableFuture {
}
