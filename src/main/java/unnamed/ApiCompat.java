/*
 * Static one-line wrappers around platform calls. Six set a fixed dynamic range profile or stream
 * use case on a camera OutputConfiguration, one registers a back callback at a fixed priority, and
 * one reads a Messenger extra from an Intent.
 */
package unnamed;

import android.content.Intent;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Messenger;
import android.window.OnBackInvokedDispatcher;

public abstract class ApiCompat {
    public static void setStandardDynamicRange(OutputConfiguration output) {
        output.setDynamicRangeProfile(1L);
    }

    public static void setHdr10DynamicRange(OutputConfiguration output) {
        output.setDynamicRangeProfile(4L);
    }

    public static void setHlg10DynamicRange(OutputConfiguration output) {
        output.setDynamicRangeProfile(2L);
    }

    public static void setPreviewStreamUseCase(OutputConfiguration output) {
        output.setStreamUseCase(1L);
    }

    public static void setRecordStreamUseCase(OutputConfiguration output) {
        output.setStreamUseCase(3L);
    }

    public static void setCroppedRawStreamUseCase(OutputConfiguration output) {
        output.setStreamUseCase(6L);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    /**
     * Uses the class-typed getParcelableExtra, so the result is null when the
     * ClientCallbackMessenger extra is absent.
     */
    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
