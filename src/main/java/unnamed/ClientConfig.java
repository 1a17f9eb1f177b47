package unnamed;

/**
 * The settings a service client is built with; a client builder receives it as it is.
 */
public final class ClientConfig {
}
