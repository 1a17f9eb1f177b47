package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;
import android.hardware.camera2.params.OutputConfiguration;

/**
 * Output settings from API 33: stream use cases (the ids CameraActivity.streamUseCases lists)
 * and dynamic range profiles (bits 101 HLG10, 102 HDR10).
 */
public final class OutputConfigCompat {
    public static void applyPreviewUseCase(OutputConfiguration configuration) {
        configuration.setStreamUseCase(1L);
    }

    public static void applyVideoUseCase(OutputConfiguration configuration) {
        configuration.setStreamUseCase(3L);
    }

    public static void applyRawUseCase(OutputConfiguration configuration) {
        configuration.setStreamUseCase(6L);
    }

    public static void applyPrimaryHdr(OutputConfiguration configuration) {
        configuration.setDynamicRangeProfile(DynamicRangeProfiles.HLG10);
    }

    public static void applySecondaryHdr(OutputConfiguration configuration) {
        configuration.setDynamicRangeProfile(DynamicRangeProfiles.HDR10);
    }

    // Without an HDR request the output keeps the 8-bit standard profile.
    public static void applyExtendedOutput(OutputConfiguration configuration) {
        configuration.setDynamicRangeProfile(DynamicRangeProfiles.STANDARD);
    }
}
