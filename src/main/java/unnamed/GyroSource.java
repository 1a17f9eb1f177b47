package unnamed;

/**
 * Declares no members beyond those inherited from mc1.
 */
public interface GyroSource extends mc1 {



}
