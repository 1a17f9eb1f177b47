package unnamed;

/**
 * The remote service interface RemoteServiceProxy stands for on the client side.
 */
public interface ServiceInterface {
}
