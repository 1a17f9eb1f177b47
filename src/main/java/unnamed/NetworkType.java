package unnamed;

/**
 * A connection's network type in NetworkConnectionInfo. Nothing here reads the network state
 * into an upload event, so no type is named yet.
 */
public enum NetworkType {
}
