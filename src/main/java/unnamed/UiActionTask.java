/*
 * Runs one UI or camera action on a CameraSettingsController2, chosen by the actionId fixed at
 * construction. Most cases change panel visibility and button selection on the controller's
 * activity. Capture-related cases first update the controller and then call applyCaptureRequest
 * with the activity's shared captureRequestBuilder. Case 21 builds a recording summary string from
 * CameraActivity's static settings and posts it to the UI thread. Any id without its own case runs
 * the exposure-mode default.
 */
package unnamed;

import android.util.Size;
import android.view.View;

public final class UiActionTask implements Runnable
{
	/**
	 * Picks the branch in run(). Any value without a case, including negatives, falls to the
	 * default branch.
	 */
	public final int actionId;
	/**
	 * The controller whose activity field every branch reads or changes.
	 */
	public final CameraSettingsController2 host;

	public UiActionTask(CameraSettingsController2 host, int actionId) {
		this.actionId = actionId;
		this.host = host;
	}
	@Override
	public final void run() {
		final int n = this.actionId;
        final CameraSettingsController2 lb = this.host;
        switch (n) {
            case 3: {
                // The controller update comes before applyCaptureRequest, the same order used in
                // cases 19 and 17 and in the default branch.
                lb.applyCaptureSettings();
                lb.activity.applyCaptureRequest(lb.activity.captureRequestBuilder, false);
                break;
            }
            case 8: {
                // 8 is the value of View.GONE, so this hides the view the same way the View.GONE
                // calls elsewhere do.
                lb.activity.hintView.setVisibility(8);
                break;
            }
            case 19: {
                lb.applyExposureCompensation();
                lb.activity.applyCaptureRequest(lb.activity.captureRequestBuilder, false);
                break;
            }
            case 0: {
                // The label text comes from one of two string resources, chosen by the static
                // modeEnabled flag.
                if (CameraActivity.modeEnabled) {
                    lb.activity.modeLabel.setText(2131624621);
                } else {
                    lb.activity.modeLabel.setText(2131624618);
                }
                break;
            }
            case 5: {
                // 0 is the value of View.VISIBLE.
                lb.activity.progressView.setVisibility(0);
                break;
            }
            case 18: {
                lb.activity.scheduleChange("changeHDMI", false, 300, false);
                break;
            }
            case 1: {
                // The overlay is reset and activated before the capture request is resubmitted.
                lb.activity.settingsOverlay.reset();
                lb.activity.settingsOverlay.setActive(true);
                lb.activity.applyCaptureRequest(lb.activity.captureRequestBuilder, false);
                break;
            }
            case 17: {
                lb.activity.resetCaptureSettings();
                lb.activity.applyCaptureRequest(lb.activity.captureRequestBuilder, false);
                break;
            }
            case 2: {
                // This case does no work itself. It posts ControllerTask id 5 so the work runs on
                // the UI thread, whichever thread ran this task.
                lb.activity.hostActivity.runOnUiThread(new ControllerTask(lb, 5));
                break;
            }
            case 4: {
                lb.activity.menuPanel.setVisibility(0);
                lb.activity.menuButton.setSelected(true);
                // The menu panel is shown and the quick panel hidden, so the two are not visible
                // together.
                lb.activity.quickPanel.setVisibility(View.GONE);
                break;
            }
            case 6: {
                lb.activity.detailPanel.setVisibility(8);
                lb.activity.detailButton.setSelected(false);
                break;
            }
            case 7: {
                lb.activity.presetButton.setSelected(false);
                lb.activity.profileButton.setSelected(false);
                lb.activity.colorButton.setSelected(false);
                lb.activity.depthButton.setSelected(false);
                lb.activity.styleButton.setSelected(false);
                lb.activity.presetPanel.setVisibility(View.GONE);
                lb.activity.profilePanel.setVisibility(View.GONE);
                lb.activity.colorPanel.setVisibility(View.GONE);
                break;
            }
            case 9: {
                lb.activity.extrasPanel.setVisibility(8);
                lb.activity.extrasButton.setSelected(false);
                break;
            }
            case 10: {
                lb.activity.filterPanel.setVisibility(8);
                lb.activity.filterButton.setSelected(false);
                break;
            }
            case 11: {
                lb.activity.gridPanel.setVisibility(8);
                lb.activity.gridButton.setSelected(false);
                break;
            }
            case 12: {
                lb.activity.tooltipView.setVisibility(8);
                break;
            }
            case 13: {
                lb.activity.bluetoothPanel.setVisibility(8);
                lb.activity.bluetoothToggle.setSelected(false);
                break;
            }
            case 14: {
                // Only the selection state of these five buttons is cleared; no panel visibility
                // changes here.
                lb.activity.modeButton.setSelected(false);
                lb.activity.meterButton.setSelected(false);
                lb.activity.outputButton.setSelected(false);
                lb.activity.gainButton.setSelected(false);
                lb.activity.menuButton.setSelected(false);
                break;
            }
            case 15: {
                lb.activity.menuPanel.setVisibility(8);
                break;
            }
            case 16: {
                lb.activity.helpPanel.setVisibility(8);
                lb.activity.helpButton.setSelected(false);
                break;
            }
            case 20: {
                // Zoom work is posted to the UI thread as ApplyZoomTask id 24.
                lb.activity.hostActivity.runOnUiThread(new ApplyZoomTask(lb, 24));
                break;
            }
            case 21: {
                // The summary is built only when at least one of the five show flags equals 1;
                // otherwise UiTask id 27 is posted instead.
                if (CameraActivity.showResolution.equals(1) || CameraActivity.showFrameRate.equals(1) || CameraActivity.showBitrate.equals(1) || CameraActivity.showCodec.equals(1) || CameraActivity.showBitDepth.equals(1)) {
                    final String string = lb.activity.context.getString(2131624511);
                    final String string2 = lb.activity.context.getString(2131624548);
                    // size is a local that may be replaced below by scaled or halved copies; the
                    // static videoSize itself is not modified.
                    Size size = CameraActivity.videoSize;
                    String s;
                    if (size != null) {
						if (CameraActivity.videoCodec.equals("raw")) {
							// Any rawType other than raw8, raw10, raw12 or raw14 counts as 16
							// bits per pixel.
							int bitsPerPixel = 8;
							if (!CameraActivity.rawType.equals("raw8")) {
								if (CameraActivity.rawType.equals("raw10")) {
									bitsPerPixel = 10;
								} else if (CameraActivity.rawType.equals("raw12")) {
									bitsPerPixel = 12;
								} else if (CameraActivity.rawType.equals("raw14")) {
									bitsPerPixel = 14;
								} else {
									bitsPerPixel = 16;
								}
							}
							// Pixels times bits times frame rate, divided by 1,000,000, computed
							// in long because of the cast. For example, 1920x1080 with raw10 at 30
							// fps gives 2073600*10*30/1000000 = 622.
							long dataRate = size.getHeight() * (long)size.getWidth() * bitsPerPixel * CameraActivity.frameRate.intValue() / 1000000L;
							if (CameraActivity.rawDownscale.equals(1)) {
								// The compound assignment goes through float and truncates back to
								// long, so 622 becomes 466.
								dataRate *= 0.75f;
							}
							if (lb.needsRecordingSizeWarning()) {
								// Rescales to the capture frame rate and rounds, so 622 with
								// capture 24 and frame rate 30 gives round(497.6) = 498.
								dataRate = Math.round((float)dataRate * CameraActivity.captureFrameRate / CameraActivity.frameRate);
							}
							final StringBuilder labelBuilder = new StringBuilder().append(lb.getRawFormatLabel(CameraActivity.rawType));
							String formatLabel = SizeConfigurator.appendString(lb.activity.context, CameraActivity.rawQuantizationType.equalsIgnoreCase("log") ? 2131624533 : 2131624532, labelBuilder);
							if (CameraActivity.rawDownscale.equals(1)) {
								// Halving happens after dataRate is computed, so it only changes
								// the displayed resolution, e.g. 1920x1080 becomes 960x540 with
								// the ᵈˢ mark.
								size = new Size(size.getWidth() / 2, size.getHeight() / 2);
							}
							s = "";
							if (CameraActivity.showFrameRate.equals(1)) {
								s += CameraActivity.frameRate + (lb.needsRecordingSizeWarning() ? ">" + CameraActivity.captureFrameRate : "") + string + ", ";
							}
							if (CameraActivity.showResolution.equals(1)) {
								s += MathUtils2.appendAll(new StringBuilder().append(size.getWidth()).append("x").append(size.getHeight()), CameraActivity.rawDownscale.equals(1) ? "ᵈˢ" : "", ", ");
							}
							if (CameraActivity.showCodec.equals(1)) {
								s += formatLabel + ", ";
							}
							if (CameraActivity.showBitrate.equals(1)) {
								// The ~ prefix appears under the same condition that rescaled
								// dataRate above.
								s = s + (lb.needsRecordingSizeWarning() ? "~" : "") + dataRate + string2 + ", ";
							}
						}
						else {
							if (CameraActivity.anamorphicEnabled.equals(1)) {
								if (CameraActivity.desqueezeFactor > 1.0f) {
									if (CameraActivity.aspectOrientation.equals(1)) {
										// Width is stretched and rounded to a multiple of 4, so
										// 1920 with factor 1.33 gives round(638.4)*4 = 2552. The
										// other orientation shrinks the height instead, e.g. 1080
										// becomes 812.
										size = new Size(Math.round(CameraActivity.desqueezeFactor * (float)CameraActivity.videoSize.getWidth() / 4.0f) * 4, CameraActivity.videoSize.getHeight());
									} else {
										size = new Size(CameraActivity.videoSize.getWidth(), Math.round(1.0f / CameraActivity.desqueezeFactor * (float)CameraActivity.videoSize.getHeight() / 4.0f) * 4);
									}
								}
								// Aspect fitting runs before scaling, and both work on the already
								// desqueezed size.
								if (CameraActivity.cropMode > 0) {
									size = CameraSettingsController2.fitToAspectRatio(size);
								}
								if (!CameraActivity.scaleFactor.equals(1.0f)) {
									size = CameraSettingsController2.scaleSize(size, CameraActivity.scaleFactor);
								}
							}
							// mu is the bitrate figure shown in the label, before any frame-rate
							// or multiplier adjustment.
							int mu = CameraActivity.bitrate;
							if (lb.canUseRawCapture() && lb.needsRecordingSizeWarning()) {
								if (CameraActivity.captureFrameRate < CameraActivity.frameRate) {
									mu = Math.round((float)CameraActivity.bitrate * CameraActivity.captureFrameRate / CameraActivity.frameRate);
									// AVC's limit is the fallback for any codec string not listed,
									// matching the AVC name chosen further down.
									int maxBitrate = lb.activity.avcBitrate;
									switch (CameraActivity.videoCodec) {
										case "apv": {
											maxBitrate = lb.activity.apvBitrate;
											break;
										}
										case "av1": {
											maxBitrate = lb.activity.av1Bitrate;
											break;
										}
										case "vp8": {
											maxBitrate = lb.activity.vp8Bitrate;
											break;
										}
										case "vp9": {
											maxBitrate = lb.activity.vp9Bitrate;
											break;
										}
										case "hevc": {
											maxBitrate = lb.activity.hevcBitrate;
											break;
										}
										case "dolby": {
											maxBitrate = lb.activity.dolbyBitrate;
											break;
										}
										default: {
											break;
										}
									}
									// limit in whole Mbps, scaled to the capture frame rate
									final int round = Math.round((float)(maxBitrate / 1000000) * CameraActivity.captureFrameRate / CameraActivity.frameRate);
									// If scaling pushed mu under the scaled limit while the
									// configured bitrate is itself within it, the configured value
									// is shown unscaled. With bitrate 100, a 200000000 limit, and
									// capture 24 of 30, mu is 80 and round is 160, so mu returns
									// to 100.
									if (mu < round && CameraActivity.bitrate <= round) {
										mu = CameraActivity.bitrate;
									}
								}
								else {
									// When the capture rate is at or above the frame rate, the
									// scaling is plain proportion, e.g. 100 at capture 60 over 30
									// shows 200.
									mu = Math.round((float)mu * CameraActivity.captureFrameRate / CameraActivity.frameRate);
								}
							}
							else if (lb.canUseManualShutter()) {
								// Reached only when the raw-capture branch above did not apply,
								// and divides by the multiplier, so 100 with multiplier 2.0 shows
								// 50.
								mu = Math.round(mu / lb.activity.frameMultiplier.floatValue());
							}
							String string3;
							// Only 4 and 3 get their own superscripts; any other multiplier, 1
							// included, shows ².
							if (lb.activity.frameMultiplier.equals(Float.valueOf(4.0f))) {
								string3 = "⁴";
							}
							else if (lb.activity.frameMultiplier.equals(Float.valueOf(3.0f))) {
								string3 = "³";
							}
							else {
								string3 = "²";
							}
							String codecName;
							// Codec strings not listed are shown as AVC.
							switch (CameraActivity.videoCodec) {
								case "apv": {
									codecName = "APV";
									break;
								}
								case "av1": {
									codecName = "AV1";
									break;
								}
								case "vp8": {
									codecName = "VP8";
									break;
								}
								case "vp9": {
									codecName = "VP9";
									break;
								}
								case "hevc": {
									codecName = "HEVC";
									break;
								}
								case "dolby": {
									codecName = "Dolby";
									break;
								}
								default: {
									codecName = "AVC";
									break;
								}
							}
							s = "";
							if (CameraActivity.showFrameRate.equals(1)) {
								s += CameraActivity.frameRate + (lb.needsRecordingSizeWarning() ? ">" + CameraActivity.captureFrameRate : "") + string + ", ";
							}
							if (CameraActivity.showResolution.equals(1)) {
								final StringBuilder sizeBuilder = new StringBuilder().append(size.getWidth()).append("x").append(size.getHeight());
								String details = "";
								if (CameraActivity.anamorphicEnabled.equals(1)) {
									final StringBuilder detailsBuilder = new StringBuilder(" ").append(lb.activity.context.getString(2131624514));
									String stretch = "";
									// The parenthesised part lists the desqueeze factor only when
									// it is above 1. It lists the scale as its square, so a scale
									// of 0.5 contributes ˣ formatted from 0.25.
									if (CameraActivity.desqueezeFactor > 1.0f || !CameraActivity.scaleFactor.equals(1.0f)) {
										final StringBuilder stretchBuilder = new StringBuilder(" (").append(CameraActivity.desqueezeFactor.floatValue() > 1.0f ? (Object)CameraActivity.desqueezeFactor : "");
										stretch = MathUtils2.appendAll(stretchBuilder, CameraActivity.scaleFactor.equals(1.0f) ? "" : ("ˣ" + lb.activity.decimalFormat.format(CameraActivity.scaleFactor * CameraActivity.scaleFactor)), ")");
									}
									details = detailsBuilder.append(stretch).toString();
								}
								s += MathUtils2.appendAll(sizeBuilder, details, ", ");
							}
							if (CameraActivity.showCodec.equals(1)) {
								s += codecName + ", ";
							}
							if (CameraActivity.showBitDepth.equals(1)) {
								String s5;
								// 10bit is shown only when all three checks pass; anything else
								// shows 8bit.
								if (lb.activity.tenBitSupported && lb.isHighFpsSupported() && lb.getCurrentQuality().equals(10)) {
									s5 = "10";
								}
								else {
									s5 = "8";
								}
								s = s + s5 + "bit, ";
							}
							if (CameraActivity.showBitrate.equals(1)) {
								final StringBuilder sb4 = new StringBuilder();
								sb4.append(s);
								sb4.append(lb.needsRecordingSizeWarning() ? "~" : "");
								sb4.append(mu);
								String string4;
								// With manual shutter, an asterisk and the multiplier superscript
								// follow the number, e.g. 50*².
								if (lb.canUseManualShutter()) {
									final StringBuilder sb6 = new StringBuilder();
									sb6.append("*");
									sb6.append(string3);
									string4 = sb6.toString();
								}
								else {
									string4 = "";
								}
								sb4.append(string4);
								sb4.append(string2);
								sb4.append(", ");
								s = sb4.toString();
							}
						}
						// drop the trailing ", "
						if (s.length() > 1) {
							s = s.substring(0, s.length() - 2);
						}
                    }
                    else {
                        // A missing video size shows a dash, which still gets the semicolon below.
                        s = "—";
                    }
                    String s6;
                    // In the raw branch showBitDepth adds nothing, so with only that flag set s
                    // stays empty and is posted without a semicolon.
                    if (!s.isEmpty()) {
                        s6 = s + ";";
                    }
                    else {
                        s6 = s;
                    }
                    // The finished text is posted to the UI thread through ActivityTextUpdater id
                    // 1.
                    lb.activity.hostActivity.runOnUiThread(new ActivityTextUpdater(lb, s6, 1));
                }
                else {
                    lb.activity.hostActivity.runOnUiThread(new UiTask(lb, 27));
                }
                break;
            }
            case 22: {
                lb.activity.scheduleChange("changeExposureType", false, 0, false);
                break;
            }
            default: {
                // The exposure type changed without a restart (toggleDisplayMode): AE mode follows.
                lb.applyExposureMode();
                lb.activity.applyCaptureRequest(lb.activity.captureRequestBuilder, false);
                break;
            }
        }
    }
}
