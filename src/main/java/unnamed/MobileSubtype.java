package unnamed;

/**
 * A mobile connection's subtype in NetworkConnectionInfo. Nothing here reads the network state
 * into an upload event, so no subtype is named yet.
 */
public enum MobileSubtype {
}
