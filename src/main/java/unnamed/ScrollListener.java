/*
 * Handles wheel-slider events for CameraActivity, choosing the action by the wheel view's id. On
 * touch start, sliders that sit inside the audio or LUT scroll containers stop the container from
 * intercepting the drag, and the ISO shift sliders record their current value. Progress changes
 * write the activity's static setting fields, refresh the labels and apply the effect at once.
 * Touch stop writes most values to prefs and releases the container, and the ISO shift sliders
 * instead post a WheelCommitTask to the main handler. Vertical scroll is passed on to the
 * container, and a double tap posts a delayed ViewClickTask.
 */
package unnamed;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Pair;

import lv.brivirio.mcpro24fps.R;
import lv.brivirio.mcpro24fps.WheelViewHorizontal;

public final class ScrollListener extends OnWheelHorizontalChangeListener {
    /**
     * ISO shift value taken when a touch starts, before onProgressChanged overwrites the static
     * field, so the value from before the drag stays on this listener, which is handed to
     * WheelCommitTask.
     */
    public int pendingValue;
    public final CameraActivity settings;

    public ScrollListener(CameraActivity activity) {
        this.settings = activity;
    }

    @Override
    public final void onStartTrackingTouch(WheelViewHorizontal wheel) {
        int id = wheel.getId();
        CameraActivity activity = this.settings;
        switch (id) {
            case R.id.depth_fovLinearSlider /* 2131230843 */:
            case R.id.monitor_settings_monitor_volume /* 2131231483 */:
                // While a slider in the audio container is dragged, the container must not take
                // the gesture; onStopTrackingTouch releases it, and onVerticalScroll scrolls the
                // container by hand meanwhile.
                activity.audioScrollView.requestDisallowInterceptTouchEvent(true);
                return;
            case R.id.ffmpeg_color_matrix_slider /* 2131231426 */:
            case R.id.ffmpeg_crush_slider /* 2131231439 */:
                activity.lutScrollView.requestDisallowInterceptTouchEvent(true);
                return;
            case R.id.iso_shift_slider /* 2131231458 */:
                // Read before any progress change in this drag replaces isoShift with i / 10.
                this.pendingValue = CameraActivity.isoShift;
                return;
            case R.id.iso_shift_slider2 /* 2131231463 */:
                this.pendingValue = CameraActivity.isoShift2;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(WheelViewHorizontal wheel) {
        int id = wheel.getId();
        CameraActivity activity = this.settings;
        switch (id) {
            case R.id.depth_fovLinearSlider /* 2131230843 */:
                // The pref is written once, at the end of the drag, while onProgressChanged only
                // updates microValue on each step.
                activity.commitMicroValue();
                activity.prefs.putIntPref("micro_value", CameraActivity.microValue);
                activity.audioScrollView.requestDisallowInterceptTouchEvent(false);
                return;
            case R.id.ffmpeg_color_matrix_slider /* 2131231426 */:
                // The color matrix slider's value was kept in cachedIsoIndex by onProgressChanged
                // and is stored under the brightness-recover key.
                activity.prefs.putIntPref("lut_preset_brightness_recover_level", CameraSettingsController2.cachedIsoIndex);
                activity.lutScrollView.requestDisallowInterceptTouchEvent(false);
                return;
            case R.id.ffmpeg_crush_slider /* 2131231439 */:
                activity.prefs.putIntPref("lut_preset_shadows_recover_level", CameraSettingsController2.contrastLevel2);
                activity.lutScrollView.requestDisallowInterceptTouchEvent(false);
                return;
            case R.id.iso_shift_slider /* 2131231458 */:
                // The commit is posted rather than run here; it is skipped when there is no
                // handler, and a failing post is logged and printed instead of propagating out of
                // the touch callback.
                if (activity.mainHandler != null) {
                    try {
                        // Argument 0 selects the first ISO shift slider; the second slider posts
                        // 1.
                        activity.mainHandler.post(new WheelCommitTask(this, 0));
                        return;
                    } catch (Exception e) {
                        activity.logException(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
                return;
            case R.id.iso_shift_slider2 /* 2131231463 */:
                if (activity.mainHandler != null) {
                    try {
                        activity.mainHandler.post(new WheelCommitTask(this, 1));
                        return;
                    } catch (Exception e) {
                        activity.logException(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
                return;
            case R.id.monitor_settings_monitor_volume /* 2131231483 */:
                activity.prefs.putIntPref("monitor_value", CameraActivity.monitorValue);
                activity.audioScrollView.requestDisallowInterceptTouchEvent(false);
                return;
            case R.id.speed_settings_hdr_slider /* 2131231461 */:
                // The key ends with the current speedProfile, so each speed profile keeps its own
                // focus speed; the zoom slider below does the same with its own prefix.
                activity.prefs.putIntPref(MathUtils2.keyBuilder(activity.prefs, "mechafocus_speed_a_").append(CameraActivity.speedProfile).toString(), CameraActivity.focusSpeed);
                return;
            case R.id.speed_settings_zoom_slider /* 2131231466 */:
                activity.prefs.putIntPref(MathUtils2.keyBuilder(activity.prefs, "mechazoom_speed_a_").append(CameraActivity.speedProfile).toString(), CameraActivity.zoomSpeed);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVerticalScroll(WheelViewHorizontal wheel, float f) {
        int id = wheel.getId();
        CameraActivity activity = this.settings;
        switch (id) {
            case R.id.depth_fovLinearSlider /* 2131230843 */:
            case R.id.monitor_settings_monitor_volume /* 2131231483 */:
                // The vertical part of the gesture is rounded to whole pixels and scrolls the
                // container, since its own touch handling was turned off at touch start.
                activity.audioScrollView.scrollBy(0, Math.round(f));
                return;
            case R.id.ffmpeg_color_matrix_slider /* 2131231426 */:
            case R.id.ffmpeg_crush_slider /* 2131231439 */:
                activity.lutScrollView.scrollBy(0, Math.round(f));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDoubleTap(WheelViewHorizontal wheel) {
        if (this.settings.mainHandler != null) {
            // Runs 200 ms later on the main handler; with no handler, nothing happens.
            this.settings.mainHandler.postDelayed(new ViewClickTask(this, wheel, 0), 200);
        }
    }

    @Override
    public final void onProgressChanged(WheelViewHorizontal wheel, int i, boolean z) {
        int id = wheel.getId();
        CameraActivity activity = this.settings;
        switch (id) {
            case R.id.depth_fovLinearSlider /* 2131230843 */:
                CameraActivity.microValue = i;
                activity.applyMicroValue();
                // Label shows (i - 1000) / 10, so i = 1250 gives 25.0, i = 1000 gives 0.0 and i =
                // 0 gives -100.0.
                activity.microValueText.setText("" + (i - 1000.0f) / 10.0f);
                return;
            case R.id.ffmpeg_color_matrix_slider /* 2131231426 */:
                CameraSettingsController2.cachedIsoIndex = i;
                // Label is round((i / 1000 + 0.5) * 1000) / 10, so i = 250 gives 750 / 10 = 75.0
                // and i = -500 gives 0.0; the preset is applied after the field and the label are
                // updated.
                activity.brightnessRecoverText.setText(String.valueOf(((float) Math.round(((((float) i) / 1000.0f) + 0.5f) * 1000.0f)) / 10.0f));
                activity.settingsController.applyLutPreset();
                return;
            case R.id.ffmpeg_crush_slider /* 2131231439 */:
                CameraSettingsController2.contrastLevel2 = i;
                activity.shadowsRecoverText.setText(String.valueOf(((float) Math.round(((((float) i) / 1000.0f) + 0.5f) * 1000.0f)) / 10.0f));
                activity.settingsController.applyLutPreset();
                return;
            case R.id.iso_shift_slider /* 2131231458 */: {
                // Integer division truncates toward zero, so i = 37 stores 3 and i = -37 stores
                // -3; the label shows the title, ": " and the value from roundStop.
                float roundStop = CameraMathUtils.roundStop(CameraActivity.isoShift = i / 10);
                StringBuilder builder = new StringBuilder();
                SizeConfigurator.appendFittedString(activity.resources, R.string.settings_seekbar_five_stop_title_msg /* 2131624263 */, 75.0f, builder, ": ");
                activity.isoShiftText.setText(builder.append(roundStop).toString());
                return;
            }
            case R.id.iso_shift_slider2 /* 2131231463 */: {
                float roundStop = CameraMathUtils.roundStop(CameraActivity.isoShift2 = i / 10);
                StringBuilder builder = new StringBuilder();
                SizeConfigurator.appendFittedString(activity.resources, R.string.settings_seekbar_five_stop_title_msg2 /* 2131624869 */, 75.0f, builder, ": ");
                activity.isoShift2Text.setText(builder.append(roundStop).toString());
                return;
            }
            case R.id.monitor_settings_monitor_volume /* 2131231483 */:
                CameraActivity.monitorValue = i;
                activity.applyMonitorValue();
                // Audio changes run only when the third argument is true; stream 3 is
                // STREAM_MUSIC, and it is set to monitorVolume as read after applyMonitorValue,
                // with no flags.
                if (z) {
                    AudioManager audioManager = activity.audioManager;
                    if (audioManager != null) {
                        audioManager.setStreamVolume(3, activity.monitorVolume, 0);
                    }
                    int volume = activity.monitorVolume;
                    int threshold = activity.monitorVolumeThreshold;
                    AudioTrack audioTrack = activity.monitorTrack;
                    // At or below the threshold, an initialized track (state 1) that is not
                    // stopped (play state 1) is stopped. Above it, a missing track is created, or
                    // an initialized track that is not playing (play state 3) is started.
                    if (volume <= threshold) {
                        if (audioTrack != null && audioTrack.getState() == 1 && activity.monitorTrack.getPlayState() != 1) {
                            activity.stopMonitorTrack();
                        }
                    } else if (audioTrack == null) {
                        activity.createMonitorTrack();
                    } else if (audioTrack.getState() == 1 && activity.monitorTrack.getPlayState() != 3) {
                        activity.playMonitorTrack();
                    }
                }
                activity.monitorVolumeText.setText("" + activity.monitorVolume);
                return;
            case R.id.speed_settings_hdr_slider /* 2131231461 */: {
                CameraActivity.focusSpeed = i;
                // The speed is shown in tenths through the seconds format, so i = 25 displays 2.5;
                // the pref is written only at touch stop.
                StringBuilder value = new StringBuilder().append(CameraActivity.focusSpeed.intValue() / 10.0f);
                String seconds = activity.context.getString(R.string.format_seconds /* 2131624756 */, value);
                StringBuilder builder = new StringBuilder();
                SizeConfigurator.appendFittedString(activity.resources, R.string.ui_hdr_title /* 2131624267 */, 65.0f, builder, ": ");
                activity.focusSpeedText.setText(builder.append(seconds).toString());
                return;
            }
            case R.id.speed_settings_zoom_slider /* 2131231466 */: {
                CameraActivity.zoomSpeed = i;
                StringBuilder value = new StringBuilder().append(CameraActivity.zoomSpeed.intValue() / 10.0f);
                String seconds = activity.context.getString(R.string.format_seconds /* 2131624756 */, value);
                StringBuilder builder = new StringBuilder();
                SizeConfigurator.appendFittedString(activity.resources, R.string.ui_zoom_title /* 2131624871 */, 65.0f, builder, ": ");
                activity.zoomSpeedText.setText(builder.append(seconds).toString());
                return;
            }
            case R.id.ui_brightness_slider /* 2131232217 */:
                // Offset by 10, so i = 0 shows 10% and i = 90 shows 100%; unlike most sliders
                // here, this one writes its pref on every change.
                int brightness = i + 10;
                CameraActivity.uiBrightness = brightness;
                activity.applyUiAppearance();
                activity.uiBrightnessText.setText(brightness + "%");
                activity.prefs.putIntPref("ui_brightness", CameraActivity.uiBrightness);
                return;
            case R.id.ui_opacity_slider /* 2131232220 */:
                // Same offset and pref write on each change as the brightness slider, applied
                // through the same applyUiAppearance call.
                int opacity = i + 10;
                CameraActivity.uiOpacity = opacity;
                activity.applyUiAppearance();
                activity.uiOpacityText.setText(opacity + "%");
                activity.prefs.putIntPref("ui_opacity", CameraActivity.uiOpacity);
                return;
            default:
                return;
        }
    }
}
