package unnamed;

/**
 * What the camera screen draws over the preview: it follows layout changes, a moved touch point and
 * the start of a recording.
 */
public interface PreviewOverlay {
    void refresh();

    void refreshTouchPoint();

    void onRecordingStart();
}
