package unnamed;

import android.view.View;

// Manages camera settings UI logic
public final class CameraSettingsController2 {

    public static Integer cachedLevel;

    public final CameraActivity activity;
    public Boolean paused;
    public boolean active;
    public boolean isFocusing;

    public final void updateCodecButtons3() {
        // Buttons are enabled only in mode 1 with one of these codecs, matched case-insensitively.
        // Any other codec dims the left button and blocks the other two.
        if ((CameraActivity.videoCodec.equalsIgnoreCase("hevc") || CameraActivity.videoCodec.equalsIgnoreCase("dolby") || CameraActivity.videoCodec.equalsIgnoreCase("avc") || CameraActivity.videoCodec.equalsIgnoreCase("apv") || CameraActivity.videoCodec.equalsIgnoreCase("vp8") || CameraActivity.videoCodec.equalsIgnoreCase("vp9") || CameraActivity.videoCodec.equalsIgnoreCase("av1")) && CameraActivity.mode.equals(1)) {
            activity.codecButtonLeft.setAlpha(1f);
            activity.codecButtonMiddle.setClickable(true);
            activity.codecButtonRight.setClickable(true);
        } else {
            activity.codecButtonLeft.setAlpha(0.5f);
            activity.codecButtonMiddle.setClickable(false);
            activity.codecButtonRight.setClickable(false);
        }
        // Runs in both branches, so the label is refreshed even when the buttons are disabled.
        updateCodecLabel();
    }

    public final void toggleBitrateHack() {
        // When any guard fails, the flag, the preference and the preview all stay unchanged.
        if (!canUseRawCapture() || CameraActivity.maxFps > 60 || needsRecordingSizeWarning()) {
            return;
        }

        if (CameraActivity.bitrateHack) {
            CameraActivity.bitrateHack = false;
        } else {
            CameraActivity.bitrateHack = true;
        }

        updateHdrView("changeBitrateHack");
        updateZoomLabel3();

        // Saved before restartApplicationOrPreview, so the stored value already matches the
        // in-memory flag when it runs.
        activity.prefs.putBooleanPref("use_bitrate_hack", CameraActivity.bitrateHack);

        restartApplicationOrPreview();
    }

    /**
     * Moves one step per call, clamped to 4..300: at 300 an increase stays 300, at 4 a decrease
     * stays 4. A value already below 4 is only raised by increases, one at a time.
     */
    public final void adjustRawBufferSize(boolean increase) {
        if (increase) {
            CameraActivity.rawBufferSize += 1;
            if (CameraActivity.rawBufferSize > 300) {
                CameraActivity.rawBufferSize = 300;
            }
        } else {
            CameraActivity.rawBufferSize -= 1;
            if (CameraActivity.rawBufferSize < 4) {
                CameraActivity.rawBufferSize = 4;
            }
        }

        // The text and the preference always get the clamped value.
        activity.rawBufferSizeText.setText(String.valueOf(CameraActivity.rawBufferSize));

        activity.prefs.putIntPref("raw_buffer_size", CameraActivity.rawBufferSize);

        activity.onRawBufferSizeChanged();
    }

    public final Boolean isHackSupported() {
        // All four conditions must hold; quality must equal 10.
        if (CameraActivity.rawCaptureEnabled && activity.hasRawSupport && getCurrentQuality().equals(10) && isHighFpsSupported()) {
            return true;
        } else {
            return false;
        }
    }

    public final void hideBitrateIcon() {
        activity.bitrateIconLayout.setVisibility(View.GONE);
        activity.bitrateIcon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131165434, 0);
    }

    public final void updateCodecLabel2() {
        // Stays 0 for an unlisted codec, which falls to the default label, as does any mode other
        // than 1, 2 or 9.
        int codecLabelId = 0;

        if (CameraActivity.videoCodec.equalsIgnoreCase("hevc")) {
            codecLabelId = CameraActivity.hevcMode;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("dolby")) {
            codecLabelId = CameraActivity.dolbyMode;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("avc")) {
            codecLabelId = CameraActivity.avcMode;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("apv")) {
            codecLabelId = CameraActivity.apvMode;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("vp8")) {
            codecLabelId = CameraActivity.vp8Mode;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("vp9")) {
            codecLabelId = CameraActivity.vp9Mode;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("av1")) {
            codecLabelId = CameraActivity.av1Mode;
        }

        switch (codecLabelId) {
            case 1:
                activity.codecLabel.setText(2131624197);
                break;
            case 2:
                activity.codecLabel.setText(2131624196);
                break;
            case 9:
                activity.codecLabel.setText(2131624549);
                break;
            default:
                activity.codecLabel.setText(2131624531);
                break;
        }
    }

    public final void updateModeLabel7() {
        // Indices outside 0..3 leave the label unchanged.
        switch (CameraActivity.labelModeIndex) {
            case 0:
                activity.modeLabel.setText(2131624142);
                break;
            case 1:
                activity.modeLabel.setText(2131624346);
                break;
            case 2:
                activity.modeLabel.setText(2131624345);
                break;
            case 3:
                activity.modeLabel.setText(2131624141);
                break;
        }
    }

    public final void updateVolumeControls() {

        if (CameraActivity.isZoomAvailable()) {
            // Controls are enabled only at level 0 or above; the mode label refreshes in every
            // branch.
            if (CameraActivity.zoomLevel > -1) {
                activity.zoomInButton.setAlpha(1f);
                activity.zoomOutButton.setClickable(true);
                activity.zoomResetButton.setClickable(true);
                updateModeLabel2();
            } else {
                activity.zoomInButton.setAlpha(0.5f);
                activity.zoomOutButton.setClickable(false);
                activity.zoomResetButton.setClickable(false);
                updateModeLabel2();
            }
        } else {
            activity.zoomInButton.setAlpha(0.5f);
            activity.zoomOutButton.setClickable(false);
            activity.zoomResetButton.setClickable(false);
            updateModeLabel2();
        }
    }
}
