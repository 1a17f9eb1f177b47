/*
 * Keys the session subscribers by name; it declares one constant, CRASHLYTICS.
 */
package unnamed;

public enum SubscriberName {
    CRASHLYTICS
}
