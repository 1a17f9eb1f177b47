/*
 * Continuation frame that lets the suspending CameraPrefs.runSuspend call resume with this object.
 */
package unnamed;

public final class ResumableContinuation extends Continuation2 {
    public Object result;
    public int label;
    public ContinuationState delegate;
    public final CameraPrefs owner;

    public ResumableContinuation(CameraPrefs cameraPrefs, Continuation2 continuation) {
        super(continuation);
        this.owner = cameraPrefs;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the top bit of label, then calls runSuspend again with
        // this frame so it can continue from the saved label.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspend(null, this);
    }
}
