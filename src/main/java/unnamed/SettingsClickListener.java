/*
 * Click handler for settings buttons, where mode picks which setting the button changes and value
 * is the choice it carries. Modes 0 to 3 and the default highlight a button in a LUT preset or
 * gamut group by tag and store the value in a static field of CameraSettingsController2. Mode 4
 * applies a do-not-disturb choice and mode 5 an audio source choice; both scroll their button into
 * view, persist the result through the activity's prefs and highlight the matching button.
 */
package unnamed;

import android.graphics.Point;
import android.media.AudioManager;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

public final class SettingsClickListener implements View.OnClickListener {
    public final CameraSettingsController2 host;
    public final int mode;
    public final int value;

    public SettingsClickListener(CameraSettingsController2 cameraSettingsController2, int value, int mode) {
        this.mode = mode;
        this.host = cameraSettingsController2;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        int value = this.value;
        CameraSettingsController2 cameraSettingsController2 = this.host;
        switch (mode) {
            case 0:
                // The tag is built from the value, so value 3 selects the child tagged
                // lut_preset_to_3.
                CameraSettingsController2.selectChildByTag(cameraSettingsController2.activity.lutTargetGroup, String.format("lut_preset_to_%1$s", Integer.valueOf(value)));
                // defaultCodec is the target preset that the LUT export names in its header and
                // passes to the table builder.
                CameraSettingsController2.defaultCodec = value;
                return;
            case 1:
                CameraSettingsController2.selectChildByTag(cameraSettingsController2.activity.lutTargetGamutGroup, String.format("lut_preset_to_gamut_%1$s", Integer.valueOf(value)));
                CameraSettingsController2.retryCount = value;
                return;
            case 2:
                CameraSettingsController2.selectChildByTag(cameraSettingsController2.activity.lutSourceGamutGroup, String.format("lut_preset_from_gamut_%1$s", Integer.valueOf(value)));
                // The source gamut choice is kept in cachedLevel, which the LUT export reads as
                // its source gamut.
                CameraSettingsController2.cachedLevel = value;
                return;
            case 3:
                CameraSettingsController2.selectChildByTag(cameraSettingsController2.activity.lutTargetGamutGroup, String.format("lut_preset_to_gamut_%1$s", Integer.valueOf(value)));
                CameraSettingsController2.retryCount = value;
                return;
            case 4:
                CameraActivity cameraActivity = cameraSettingsController2.activity;
                ScrollView scrollView = cameraActivity.doNotDisturbScroll;
                View anchor = cameraActivity.doNotDisturbButton;
                Point point = new Point();
                // The anchor's offset within the scroll view is written into point, and the view
                // scrolls to 2 dp above it.
                CameraSettingsController2.offsetInAncestor(scrollView, anchor.getParent(), anchor, point);
                scrollView.smoothScrollTo(0, point.y - CameraMathUtils.dpToPx(2.0f));
                cameraSettingsController2.collapseSection();
                // Only 2, 3, 4 and 99 are stored as they are; any other value, for example 7, is
                // stored as -1.
                if (value == 2 || value == 3 || value == 4 || value == 99) {
                    CameraSettingsController2.doNotDisturbMode = Integer.valueOf(value);
                } else {
                    CameraSettingsController2.doNotDisturbMode = -1;
                }
                // The interruption filter gets the raw value, while the label, prefs and highlight
                // use the stored mode.
                cameraSettingsController2.setInterruptionFilter(value);
                cameraActivity.doNotDisturbButton.setText(cameraSettingsController2.getStatusText(CameraSettingsController2.doNotDisturbMode.intValue()));
                cameraActivity.prefs.putIntPref("do_not_disturb", CameraSettingsController2.doNotDisturbMode);
                // If no button carries the stored value, for example -1, the current highlight is
                // left as is.
                View viewWithTag = (Button) cameraActivity.doNotDisturbGroup.findViewWithTag(String.format("%1$s_%2$s", "do_not_disturb", String.valueOf(CameraSettingsController2.doNotDisturbMode.intValue())));
                if (viewWithTag != null) {
                    cameraActivity.doNotDisturbGroup.dispatchSetSelected(false);
                    viewWithTag.setSelected(true);
                    return;
                }
                return;
            case 5:
                CameraActivity cameraActivity2 = cameraSettingsController2.activity;
                // Choosing any source above -1 without audio permissions aborts the change: with
                // audioRequestCount above 1 the app settings page opens, otherwise the permission
                // request is launched.
                if (value > -1 && !cameraSettingsController2.hasPermissions(CameraActivity.audioPermissions)) {
                    cameraSettingsController2.hideBitrateIcon();
                    if (CameraActivity.audioRequestCount > 1) {
                        CameraSettingsController2.openAppSettings(cameraActivity2.context);
                        return;
                    }
                    cameraSettingsController2.cameraHelper.launch(CameraActivity.audioPermissions);
                    return;
                }
                ScrollView sourceScroll = cameraActivity2.audioSourceScroll;
                View sourceAnchor = cameraActivity2.audioSourceButton;
                Point sourcePoint = new Point();
                CameraSettingsController2.offsetInAncestor(sourceScroll, sourceAnchor.getParent(), sourceAnchor, sourcePoint);
                sourceScroll.smoothScrollTo(0, sourcePoint.y - CameraMathUtils.dpToPx(2.0f));
                cameraSettingsController2.hideBitrateIcon();
                Integer num2 = 4;
                // The source changes only when baseItems is empty and the value differs from the
                // current source; otherwise only the highlight and refresh below run.
                if (cameraActivity2.uiController.baseItems.isEmpty() && !CameraActivity.audioSource.equals(Integer.valueOf(value))) {
                    cameraActivity2.updateZoomKeysLabel();
                    // The previous source is kept so that a switch into or out of source 4 can be
                    // handled.
                    Integer num = CameraActivity.audioSource;
                    CameraActivity.audioSource = Integer.valueOf(value);
                    if (CameraActivity.audioSource.equals(num2)) {
                        // Entering source 4 updates the volume key label and rebuilds and applies
                        // the audio config.
                        if (!num.equals(num2)) {
                            cameraActivity2.updateVolumeKeysLabel();
                            CameraActivity.audioConfig = cameraActivity2.createAudioConfig();
                            cameraActivity2.applyAudioConfig();
                        }
                    } else {
                        // Leaving source 4 unregisters the scan receiver and turns Bluetooth SCO
                        // off before the config is rebuilt for the new source.
                        if (num.equals(num2)) {
                            cameraActivity2.uiController.unregisterScanReceiver();
                            CameraActivity cameraActivity3 = cameraActivity2.uiController.activity;
                            AudioManager audioManager = cameraActivity3.audioManager;
                            if (audioManager != null) {
                                audioManager.setBluetoothScoOn(false);
                                cameraActivity3.audioManager.stopBluetoothSco();
                            }
                        }
                        CameraActivity.audioConfig = cameraActivity2.createAudioConfig();
                        cameraActivity2.applyAudioConfig();
                    }
                    // Screen updates 5 and 9 are posted to the UI thread around the indicator
                    // update, then the new source is saved under audiosource.
                    cameraActivity2.hostActivity.runOnUiThread(new ScreenUpdateTask(cameraActivity2, 5));
                    cameraActivity2.updateAudioIndicators();
                    cameraActivity2.hostActivity.runOnUiThread(new ScreenUpdateTask(cameraActivity2, 9));
                    cameraActivity2.uiController.refreshOnUiThread3();
                    cameraActivity2.uiController.updateGridVisibility();
                    CameraPrefs cameraPrefs = cameraActivity2.prefs;
                    cameraPrefs.putIntPref("audiosource", CameraActivity.audioSource);
                }
                // The highlight follows the stored source, so when no change was made the current
                // source's button is selected again.
                int intValue = CameraActivity.audioSource.intValue();
                View viewWithTag2 = (Button) cameraActivity2.audioSourceGroup.findViewWithTag(String.format("%1$s_%2$s", "audio_source", String.valueOf(intValue)));
                if (viewWithTag2 != null) {
                    cameraActivity2.audioSourceGroup.dispatchSetSelected(false);
                    viewWithTag2.setSelected(true);
                }
                cameraSettingsController2.refreshOnUi();
                return;
            default:
                // Any mode outside 0 to 5 behaves like mode 0.
                CameraSettingsController2.selectChildByTag(cameraSettingsController2.activity.lutTargetGroup, String.format("lut_preset_to_%1$s", Integer.valueOf(value)));
                CameraSettingsController2.defaultCodec = value;
                return;
        }
    }
}
