package unnamed;

/**
 * The auth token part of an InstallationResponse; the response only compares and prints it.
 */
public final class AuthToken {
}
