package unnamed;

/**
 * What the preview's capture results (DispatchTask 5) record for the camera screen: a frame has
 * arrived, the fps readout is paused, a touch focus scan finished, and whether the measured white
 * balance is shown.
 */
public final class CaptureState {
    public boolean frameReceived;
    public boolean fpsPaused;
    public boolean afTriggered;
    public boolean showWhiteBalance = true;

    // The camera reports no usable gains: the white balance readout has nothing to show.
    public final void onGainsUnavailable() {
        this.showWhiteBalance = false;
    }
}
