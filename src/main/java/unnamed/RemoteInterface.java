package unnamed;

/**
 * The type RemoteInterfaceProxy's remote calls go out under.
 */
public interface RemoteInterface {
}
