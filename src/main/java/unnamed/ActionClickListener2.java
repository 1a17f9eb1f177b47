/*
 * Runs one of many camera-screen actions on click, chosen by the integer given at construction, so
 * one listener class serves many buttons. Most ids forward to a single method on the host's
 * settings2 controller, several as pairs where one id passes true and the next passes false. The
 * larger branches open preset dialogs, reload the current mode's preset, build and show the
 * button-mapping panel from the controller's JSON items, and cancel, arm or commit a pending
 * button-code assignment. All state lives on the host CameraActivity and its controllers, and the
 * listener only reads its two final fields.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public final class ActionClickListener2 implements View.OnClickListener {
	/**
	 * Selects the branch in onClick. Ids with no case of their own, such as 29 or any negative id,
	 * run the default branch.
	 */
	public final int actionId;
	/**
	 * Host whose settings, settings2, presetController and static preset fields the branches read
	 * and change.
	 */
	public final CameraActivity screen;

	public ActionClickListener2(final CameraActivity host, final int actionId) {
		this.actionId = actionId;
		this.screen = host;
	}

	@Override
	public final void onClick(final View view) {
		int actionId = this.actionId;
		final CameraActivity screen = this.screen;

		switch (actionId) {
			case 0:
				screen.settings2.toggleOverheatControl();
				break;
			case 1:
				screen.settings2.toggleOverheatControl();
				break;
			case 2:
				Boolean trueFlag = CameraActivity.trueFlag;
				screen.setCameraFlag(true);
				break;
			case 3:
				Boolean falseFlag = CameraActivity.trueFlag;
				screen.setCameraFlag(false);
				break;
			case 4:
				screen.settings2.toggleOpcodeMethod(true);
				break;
			case 5:
				screen.settings2.toggleOpcodeMethod(false);
				break;
			case 6:
				screen.settings2.adjustRawBufferSize(false);
				break;
			case 7:
				screen.settings2.toggleOpcodeMethod(true);
				break;
			case 8:
				screen.settings2.toggleOpcodeMethod(false);
				break;
			case 9:
				// A preset index below 100 for the current mode (0 checks currentPreset, 1
				// currentGpuPreset, 2 selectedPanelPreset, 3 selectedListPreset) gets a
				// single-button dialog routed to PresetDialogClickListener action 0. An index of
				// 100 or more, or a mode outside 0 to 3, gets the two-button dialog. For example,
				// mode 1 with currentGpuPreset 42 takes the first branch.
				if (CameraActivity.currentMode == 3 && CameraActivity.selectedListPreset.intValue() < 100 || CameraActivity.currentMode == 2 && CameraActivity.selectedPanelPreset.intValue() < 100 || CameraActivity.currentMode == 1 && CameraActivity.currentGpuPreset.intValue() < 100 || CameraActivity.currentMode == 0 && CameraActivity.currentPreset.intValue() < 100) {
					DialogBuilder builder2 = new DialogBuilder(screen.settings.activity.mainActivity);
					builder2.setTitle(2131624654);
					builder2.setMessage(2131624653);
					builder2.setPositiveButton(2131624620, new PresetDialogClickListener(screen.settings, 0));
					DialogParams params0 = builder2.params;
					params0.iconId = android.R.drawable.ic_dialog_alert;
					// The shown dialog is kept in the settings activity's dialog field, replacing
					// any earlier reference held there.
					screen.settings.activity.dialog = builder2.show();
				} else {
					DialogBuilder builder = new DialogBuilder(screen.settings.activity.mainActivity);
					builder.setTitle(2131624656);
					builder.setMessage(2131624655);
					builder.setPositiveButton(2131624219, new PresetDialogClickListener(screen.settings, 2));
					builder.setNegativeButton(2131624612, new PresetDialogClickListener(screen.settings, 1));
					DialogParams params = builder.params;
					// Dismissing the dialog without pressing a button goes to
					// ControllerCancelListener action 0, not to either button's action.
					params.onCancelListener = new ControllerCancelListener(screen.settings, 0);
					params = builder.params;
					params.iconId = android.R.drawable.ic_dialog_alert;
					screen.settings.activity.dialog = builder.show();
				}
				break;
			case 10:
				// Uses the same under-100 test as action 9. Below 100, the name dialog opens
				// directly. Otherwise a two-button dialog routes to PresetDialogClickListener
				// actions 4 and 3, and a cancel goes to ControllerCancelListener action 1.
				if (CameraActivity.currentMode == 3 && CameraActivity.selectedListPreset.intValue() < 100 || CameraActivity.currentMode == 2 && CameraActivity.selectedPanelPreset.intValue() < 100 || CameraActivity.currentMode == 1 && CameraActivity.currentGpuPreset.intValue() < 100 || CameraActivity.currentMode == 0 && CameraActivity.currentPreset.intValue() < 100) {
					screen.settings.showPresetNameDialog();
				} else {
					DialogBuilder builder = new DialogBuilder(screen.settings.activity.mainActivity);
					builder.setTitle(2131624675);
					builder.setMessage(2131624674);
					builder.setPositiveButton(2131624821, new PresetDialogClickListener(screen.settings, 4));
					builder.setNegativeButton(2131624204, new PresetDialogClickListener(screen.settings, 3));
					DialogParams params = builder.params;
					params.onCancelListener = new ControllerCancelListener(screen.settings, 1);
					// Unlike action 9, this dialog sets no icon, but it is still stored on the
					// activity.
					screen.settings.activity.dialog = builder.show();
				}
				break;
			case 11:
				// The same preset mode as actions 9 and 10. Any mode other than 1 to 3 reloads
				// through the else branch.
				if (CameraActivity.currentMode == 3) {
					screen.settings.loadImagePreset();
					screen.settings.updateImageAdjustPanel();
					screen.settings.updateLkFromImagePreset();
				} else if (CameraActivity.currentMode == 2) {
					screen.settings.loadNrPreset();
					screen.settings.updateNrPanel();
					screen.settings.updateNrVisibility();
				} else if (CameraActivity.currentMode == 1) {
					screen.presetController.loadGpuPreset();
					screen.settings.updateControlPanelVisibility();
					screen.settings.updateLkFromGpuPreset();
					screen.presetController.updateGpuPresetInfo();
				} else {
					screen.presetController.loadPreset();
					((CameraActivity) screen.presetController.host).settings.applyTonemapMode();
					screen.settings.updateHdrLabel();
					screen.settings.updateControlPanelVisibility();
					screen.presetController.updatePresetInfo();
					Handler handler = screen.handler;
					// Without a handler, the follow-up UiTaskRunner task 2 is skipped. A failure
					// while posting is reported and printed, and the click still completes.
					if (handler != null) {
						try {
							handler.post(new UiTaskRunner(screen, 2));
						} catch (Exception e) {
							screen.reportError(e, new Pair[0]);
							e.printStackTrace();
						}
					}
				}
				break;
			case 12:
				CameraSettingsController2 controller = screen.settings2;
				CameraActivity activity = controller.activity;
				// While the activity is busy, or the controller is busy2 or paused, nothing runs,
				// not even resetUiPending.
				if (!activity.busyState && !controller.busy2 && !controller.paused) {
					// The toggle's selected state tells whether the panel is open: if selected,
					// this click closes it, otherwise it opens it.
					if (activity.panelToggle.isSelected()) {
						// The table is kept as the user leaves it.
						controller.saveKeyTable();
						// Closing makes the same all-false reset as action 13, but saves the key
						// table first.
						controller.resetAllModes(false, false, false, false);
					} else {
						// Opening passes true as the first reset flag, then refreshes the overlay
						// and reopens the last menu before any rows are built.
						controller.resetAllModes(true, false, false, false);
						controller.refreshOverlay();
						controller.openLastMenu();
						// Build the button rows from the stored items only once
						if(!controller.isCapturing) {
							// The row count restarts at zero, and the container and tagMap are
							// emptied, before the items are read.
							controller.rowCount = 0;
							ViewGroup panelContainer = controller.activity.panelContainer;
							HashMap tagMap = controller.activity.tagMap;
							panelContainer.removeAllViews();
							tagMap.clear();
							for (int i = 0; i < controller.items.length(); i++) {
								try {
									// Each item needs a title plus shortButton, longButton and
									// doubleButton objects, each with codeDown, codeUp, funcDown
									// and funcUp. Every read happens before anything is stored. So
									// a missing string or int key throws JSONException, which is
									// reported, and the whole item is skipped with no codes and no
									// row. Only JSONException is caught.
									String title = controller.items.optJSONObject(i).getString("title");
									String[] shortKeys = new String[] {controller.items.optJSONObject(i).optJSONObject("shortButton").getString("codeDown"), controller.items.optJSONObject(i).optJSONObject("shortButton").getString("codeUp")};
									int[] shortValues = new int[] {controller.items.optJSONObject(i).optJSONObject("shortButton").getInt("funcDown"), controller.items.optJSONObject(i).optJSONObject("shortButton").getInt("funcUp")};
									String[] longKeys = new String[] {controller.items.optJSONObject(i).optJSONObject("longButton").getString("codeDown"), controller.items.optJSONObject(i).optJSONObject("longButton").getString("codeUp")};
									int[] longValues = new int[] {controller.items.optJSONObject(i).optJSONObject("longButton").getInt("funcDown"), controller.items.optJSONObject(i).optJSONObject("longButton").getInt("funcUp")};
									String[] doubleKeys = new String[] {controller.items.optJSONObject(i).optJSONObject("doubleButton").getString("codeDown"), controller.items.optJSONObject(i).optJSONObject("doubleButton").getString("codeUp")};
									int[] doubleValues = new int[] {controller.items.optJSONObject(i).optJSONObject("doubleButton").getInt("funcDown"), controller.items.optJSONObject(i).optJSONObject("doubleButton").getInt("funcUp")};
									// Each non-empty code maps to its function number in tagMap.
									// An empty code adds nothing, and a code repeated later, in
									// this item or a later one, overwrites the earlier mapping.
									if (shortKeys[0].length() > 0) {
										tagMap.put(shortKeys[0], shortValues[0]);
									}

									if (shortKeys[1].length() > 0) {
										tagMap.put(shortKeys[1], shortValues[1]);
									}

									if (longKeys[0].length() > 0) {
										tagMap.put(longKeys[0], longValues[0]);
									}

									if (longKeys[1].length() > 0) {
										tagMap.put(longKeys[1], longValues[1]);
									}

									if (doubleKeys[0].length() > 0) {
										tagMap.put(doubleKeys[0], doubleValues[0]);
									}

									if (doubleKeys[1].length() > 0) {
										tagMap.put(doubleKeys[1], doubleValues[1]);
									}

									// addRow returns a map of the new row's view ids, which are
									// looked up below by keys such as shortSpinnerID and
									// longButtonID.
									HashMap shortSpinner = controller.addRow(title, false);
									// Example: funcDown 51 and funcUp 52 give "51|52", which sets
									// isShortOne. funcDown 51 with funcUp 60 gives "51|60", which
									// does not.
									String shortFuncPair = shortValues[0] + "|" + shortValues[1];
									boolean isShortOne;
									// These short function pairs are stored with the "twice" flag set
									switch (shortFuncPair) {
										case "51|52":
										case "53|54":
										case "55|56":
										case "57|58":
										case "59|60":
											isShortOne = true;
											break;
										default:
											isShortOne = false;
									}

									// The short spinner is set up only when both short codes are
									// non-empty. Its position comes from rankForPair of the two
									// function numbers.
									if (shortKeys[0].length() > 0 && shortKeys[1].length() > 0) {
										int shortFuncIndex = CameraSettingsController2.rankForPair(shortValues[0], shortValues[1]);
										Spinner shortSpinnerView = (Spinner) controller.activity.panelContainer.findViewById((Integer) shortSpinner.get("shortSpinnerID"));
										Map shortTag = (Map) shortSpinnerView.getTag();
										shortTag.put("twice", isShortOne ? 1 : 0);
										shortSpinnerView.setTag(shortTag);
										shortSpinnerView.setVisibility(0);
										controller.setupFunctionSpinner(shortSpinnerView);
										shortSpinnerView.setSelection(shortFuncIndex);
										// A short pair from the twice set leaves the long button
										// and everything after it as addRow made them. Otherwise
										// the long button is enabled, and the long spinner appears
										// only when both long codes are non-empty.
										if (!isShortOne) {
											Button longButtonRef = (Button) controller.activity.panelContainer.findViewById((Integer) shortSpinner.get("longButtonID"));
											longButtonRef.setEnabled(true);
											longButtonRef.setFocusable(true);
											longButtonRef.setClickable(true);
											longButtonRef.setAlpha(1.0F);
											if (longKeys[0].length() > 0 && longKeys[1].length() > 0) {
												int longFuncIndex = CameraSettingsController2.rankForPair(longValues[0], longValues[1]);
												Spinner longSpinnerView = (Spinner) controller.activity.panelContainer.findViewById((Integer) shortSpinner.get("longSpinnerID"));
												longSpinnerView.setVisibility(0);
												controller.setupFunctionSpinner(longSpinnerView);
												longSpinnerView.setSelection(longFuncIndex);
												Button doubleButtonRef = (Button) controller.activity.panelContainer.findViewById((Integer) shortSpinner.get("doubleButtonID"));
												doubleButtonRef.setEnabled(true);
												doubleButtonRef.setFocusable(true);
												doubleButtonRef.setClickable(true);
												doubleButtonRef.setAlpha(1.0F);
												// The double spinner tests that both double function
												// numbers are above zero rather than testing the
												// codes. It is reached only when the long pair is
												// set.
												if (doubleValues[0] > 0 && doubleValues[1] > 0) {
													int doubleFuncIndex = CameraSettingsController2.rankForPair(doubleValues[0], doubleValues[1]);
													Spinner doubleSpinnerView = (Spinner) controller.activity.panelContainer.findViewById((Integer) shortSpinner.get("doubleSpinnerID"));
													doubleSpinnerView.setVisibility(0);
													controller.setupFunctionSpinner(doubleSpinnerView);
													doubleSpinnerView.setSelection(doubleFuncIndex);
												}
											}
										}
									}
								} catch (JSONException e) {
									activity.reportError(e, new Pair[0]);
									e.printStackTrace();
								}
							}
							// This is set even when some items failed. While it stays true, later
							// openings skip the build and keep the existing rows.
							controller.isCapturing = true;
						}

						// Show the panel
						activity.panelView.setVisibility(0);
						activity.panelToggle.setSelected(true);
						controller.colorOverlayShown = true;
					}

					// Runs after either opening or closing, as long as the busy guard passed.
					activity.resetUiPending();
				}
				break;
			case 13:
				controller = screen.settings2;
				// Resets every mode with all flags false and does not save the key table, unlike
				// closing the panel through action 12.
				controller.resetAllModes(false, false, false, false);
				break;
			case 14:
				controller = screen.settings2;
				Context context = controller.activity.context;
				FrameLayout frameLayout = new FrameLayout(context);
				// The input field sits in a FrameLayout padded 20 dp on the left and right,
				// converted to pixels by dpToPx.
				frameLayout.setPadding(CameraMathUtils.dpToPx(20.0F), 0, CameraMathUtils.dpToPx(20.0F), 0);
				EditText inputField = new EditText(context);
				inputField.setInputType(524289);
				// A LengthFilter cuts the text off at 30 characters.
				inputField.setFilters(new InputFilter[] {new InputFilter.LengthFilter(30)});
				frameLayout.addView(inputField);
				DialogBuilder builder = new DialogBuilder(context);
				builder.setTitle(2131624248);
				builder.setView(frameLayout);
				// The confirm button hands the field itself to InputConfirmListener action 2. The
				// negative button goes to ConfirmListener action 5, and a dismissal goes to
				// InputCancelListener action 2.
				builder.setPositiveButton(2131624741, new InputConfirmListener(controller, 2, inputField));
				builder.setNegativeButton(2131624182, new ConfirmListener(controller, 5));
				DialogParams params = builder.params;
				params.onCancelListener = new InputCancelListener(controller, 2);
				// Unlike the preset dialogs, this dialog is not stored on the activity.
				builder.show();
				break;
			case 15:
				controller = screen.settings2;
				// Only the first active state is cleared, checked in the order isSnapshotEnabled,
				// busy, enabled. Its two code strings become empty, its id field (frameCount or
				// exposureLevel) becomes zero where it has one, and its flags become false. The
				// pending assignment is dropped without touching tagMap.
				if (controller.isSnapshotEnabled) {
					controller.dirty = false;
					controller.isHdrEnabled = false;
					controller.activeKey = "";
					controller.flashLabel = "";
					controller.frameCount = 0;
					controller.isAutoFocus = false;
					controller.isSnapshotEnabled = false;
				} else if (controller.busy) {
					controller.dateTimeDirEnabled = false;
					controller.isPortrait = false;
					controller.lastMode = "";
					controller.lastValue = "";
					controller.exposureLevel = 0;
					controller.busy = false;
				} else if (controller.enabled) {
					controller.demoMode = false;
					controller.secondaryDemo = false;
					controller.encoderName = "";
					controller.containerFormat = "";
					controller.enabled = false;
				}

				// The overlay is hidden in every case, even when no state was active.
				controller.activity.overlayView.setVisibility(8);
				break;
			case 16:
				controller = screen.settings2;
				// Uses the same priority as action 15, but the state stays active: the first flag
				// is set to true, the codes are emptied, and the overlay is left as it is.
				if (controller.isSnapshotEnabled) {
					controller.dirty = true;
					controller.isHdrEnabled = false;
					controller.activeKey = "";
					controller.flashLabel = "";
				} else if (controller.busy) {
					controller.dateTimeDirEnabled = true;
					controller.isPortrait = false;
					controller.lastMode = "";
					controller.lastValue = "";
				} else if (controller.enabled) {
					controller.demoMode = true;
					controller.secondaryDemo = false;
					controller.encoderName = "";
					controller.containerFormat = "";
				}
				break;
			case 17:
				controller = screen.settings2;
				controller.cycleHistogramType(true, false);
				break;
			case 18:
				controller = screen.settings2;
				activity = controller.activity;
				int controlId;
				View controlView;
				int spinnerId;
				ViewGroup panelContainer;
				HashMap tagMap;
				Spinner spinnerView;
				Integer zero;
				Map spinnerTag;
				int keyIndex;
				// Commits the codes collected for the first active state, checked in the same
				// order as action 15. In the snapshot state, frameCount holds a button id and
				// brightnessLevel a spinner id, and each step is skipped when its id is zero.
				if (controller.isSnapshotEnabled) {
					spinnerId = controller.frameCount;
					if (spinnerId != 0) {
						controlView = (Button) activity.panelContainer.findViewById(spinnerId);
						// With isAutoFocus, the button is disabled and dimmed to 0.3 alpha.
						// Otherwise it is fully enabled.
						if (controller.isAutoFocus) {
							controlView.setClickable(false);
							controlView.setFocusable(false);
							controlView.setEnabled(false);
							controlView.setAlpha(0.3F);
						} else {
							controlView.setClickable(true);
							controlView.setFocusable(true);
							controlView.setEnabled(true);
							controlView.setAlpha(1.0F);
						}
					}

					controlId = controller.brightnessLevel;
					if (controlId != 0) {
						panelContainer = activity.panelContainer;
						tagMap = activity.tagMap;
						spinnerView = (Spinner) panelContainer.findViewById(controlId);
						spinnerTag = (Map) spinnerView.getTag();
						// The spinner's tag holds the item index it belongs to. A tag with no
						// index entry throws when the value is unboxed to int.
						keyIndex = (Integer) spinnerTag.get("index");
						zero = Integer.valueOf(0);
						// The spinner is reset to function 0, and both captured codes are mapped
						// to 0 in tagMap. addKeyEntry then writes them under shortButton for that
						// item index, and afterwards the codes are emptied.
						spinnerTag.put("selectedFunction", zero);
						if (controller.isAutoFocus) {
							spinnerTag.put("twice", Integer.valueOf(1));
						} else {
							spinnerTag.put("twice", zero);
						}

						spinnerView.setTag(spinnerTag);
						spinnerView.setVisibility(0);
						controller.setupFunctionSpinner(spinnerView);
						tagMap.put(controller.activeKey, zero);
						tagMap.put(controller.flashLabel, zero);
						controller.addKeyEntry(keyIndex, "shortButton", controller.activeKey, controller.flashLabel);
						controller.activeKey = "";
						controller.flashLabel = "";
					}

					// Unlike action 15, this leaves the button id in frameCount unchanged.
					controller.dirty = false;
					controller.isHdrEnabled = false;
					controller.isSnapshotEnabled = false;
				} else if (controller.busy) {
					// In the busy state, the button in exposureLevel is always re-enabled. The
					// spinner in longSpinnerId gets the same reset and commit under longButton,
					// without setting a twice flag.
					spinnerId = controller.exposureLevel;
					if (spinnerId != 0) {
						controlView = (Button) activity.panelContainer.findViewById(spinnerId);
						controlView.setClickable(true);
						controlView.setFocusable(true);
						controlView.setEnabled(true);
						controlView.setAlpha(1.0F);
					}

					controlId = controller.longSpinnerId;
					if (controlId != 0) {
						panelContainer = activity.panelContainer;
						tagMap = activity.tagMap;
						spinnerView = (Spinner) panelContainer.findViewById(controlId);
						spinnerTag = (Map) spinnerView.getTag();
						keyIndex = (Integer) spinnerTag.get("index");
						zero = Integer.valueOf(0);
						spinnerTag.put("selectedFunction", zero);
						spinnerView.setTag(spinnerTag);
						spinnerView.setVisibility(0);
						controller.setupFunctionSpinner(spinnerView);
						tagMap.put(controller.lastMode, zero);
						tagMap.put(controller.lastValue, zero);
						controller.addKeyEntry(keyIndex, "longButton", controller.lastMode, controller.lastValue);
						controller.lastMode = "";
						controller.lastValue = "";
					}

					controller.dateTimeDirEnabled = false;
					controller.isPortrait = false;
					controller.busy = false;
				} else if (controller.enabled) {
					// In the enabled state there is no button to re-enable. The spinner in
					// doubleSpinnerId is committed under doubleButton.
					spinnerId = controller.doubleSpinnerId;
					if (spinnerId != 0) {
						panelContainer = activity.panelContainer;
						tagMap = activity.tagMap;
						spinnerView = (Spinner) panelContainer.findViewById(spinnerId);
						spinnerTag = (Map) spinnerView.getTag();
						keyIndex = (Integer) spinnerTag.get("index");
						zero = Integer.valueOf(0);
						spinnerTag.put("selectedFunction", zero);
						spinnerView.setTag(spinnerTag);
						spinnerView.setVisibility(0);
						controller.setupFunctionSpinner(spinnerView);
						tagMap.put(controller.encoderName, zero);
						tagMap.put(controller.containerFormat, zero);
						controller.addKeyEntry(keyIndex, "doubleButton", controller.encoderName, controller.containerFormat);
						controller.encoderName = "";
						controller.containerFormat = "";
					}

					controller.demoMode = false;
					controller.secondaryDemo = false;
					controller.enabled = false;
				}

				// The overlay is hidden even when no state was active.
				activity.overlayView.setVisibility(8);
				break;
			case 19:
				controller = screen.settings2;
				// Actions 19 and 20 call setHdrMode with true and false. Pairs 21 and 22 and 25
				// and 26 follow the same true-then-false pattern for their own methods.
				controller.setHdrMode(true);
				break;
			case 20:
				controller = screen.settings2;
				controller.setHdrMode(false);
				break;
			case 21:
				controller = screen.settings2;
				controller.cycleBitDepth(true);
				break;
			case 22:
				controller = screen.settings2;
				controller.cycleBitDepth(false);
				break;
			case 23:
				controller = screen.settings2;
				controller.toggleHdr10();
				break;
			case 24:
				controller = screen.settings2;
				controller.toggleHdr10();
				break;
			case 25:
				controller = screen.settings2;
				controller.cycleRemoveHdrMode(true);
				break;
			case 26:
				controller = screen.settings2;
				controller.cycleRemoveHdrMode(false);
				break;
			case 27:
				controller = screen.settings2;
				controller.cycleColorRange(true);
				break;
			case 28:
				controller = screen.settings2;
				// Action 28 passes false as the first flag, where action 17 passes true. Both pass
				// false as the second flag.
				controller.cycleHistogramType(false, false);
				break;
			default:
				controller = screen.settings2;
				controller.cycleColorRange(false);
		}

	}
}
