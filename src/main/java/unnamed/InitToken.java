package unnamed;

/**
 * Passed with the upload controller when its setup is posted; the setup does not read it.
 */
public final class InitToken {
}
