/*
 * Lets an object name the StoreOwner that hosts it, through getHost.
 */
package unnamed;

public interface HostOwner {
    StoreOwner getHost();
}
