package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Builds the API 28 session configuration for a capture session.
 */
public final class SessionConfigCompat {
    // Nothing has to be set up before a SessionConfiguration is built.
    public static void prepare() {
    }

    public static SessionConfiguration create(int sessionMode, List outputs, Executor executor, CameraCaptureSession.StateCallback callback) {
        return new SessionConfiguration(sessionMode, outputs, executor, callback);
    }
}
