package unnamed;

/**
 * What an fn1 hands its lists to.
 */
public interface jn1 {
}
