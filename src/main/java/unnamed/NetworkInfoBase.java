package unnamed;

/**
 * The network state an upload event carries (NetworkConnectionInfo).
 */
public abstract class NetworkInfoBase {
}
