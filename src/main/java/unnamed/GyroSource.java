package unnamed;

/**
 * Declares no members beyond those inherited from ListenableFutureMarker.
 */
public interface GyroSource extends ListenableFutureMarker {



}
