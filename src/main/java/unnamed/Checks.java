/*
 * Turns a failed null check into a NullPointerException that carries the given message.
 */
package unnamed;

public final class Checks {
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
