package unnamed;

/**
 * The camera screen's listener of the focus/zoom wheel; ValueChangeTask does its work.
 */
public final class SeekHandler implements SeekListener {
    public final CameraActivity camera;

    public SeekHandler(CameraActivity camera) {
        this.camera = camera;
    }
}
