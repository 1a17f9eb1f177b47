/*
 * Runnable that, when run, restores the default value of the control matched by the wheel's view
 * id and saves it. Kind 0 only posts a copy of itself as kind 1 through the host activity's
 * runOnUiThread, so it can be started from any thread. Any other kind does the reset directly,
 * updating the CameraActivity held by the ScrollListener and its preferences.
 */
package unnamed;

import lv.brivirio.mcpro24fps.WheelViewHorizontal;

public final class ViewClickTask implements Runnable {


    public final WheelViewHorizontal view;
    /**
     * 0 means hand the work to the UI thread; any other value means reset now.
     */
    public final int kind;
    public final ScrollListener owner;


    public ViewClickTask(ScrollListener listener, WheelViewHorizontal wheelViewHorizontal, int i) {
        this.kind = i;
        this.owner = listener;
        this.view = wheelViewHorizontal;
    }

    @Override
    public final void run() {
        CameraActivity cameraActivity;
        switch (this.kind) {
            case 0:
                cameraActivity = this.owner.settings;
                WheelViewHorizontal wheel = this.view;
                // The new task shares the owner and wheel, so it resets the same control.
                cameraActivity.hostActivity.runOnUiThread(new ViewClickTask(this.owner, wheel, 1));
                return;
            default:
                ScrollListener s = this.owner;
                cameraActivity = s.settings;
                WheelViewHorizontal view = this.view;
                // speed buttons without an own value fall back to this one
                int value = 20;
                int id = view.getId();
                // Ids not listed fall to the default branch and change nothing.
                switch (id) {
                    case 2131230843:
                        cameraActivity.microSlider.applyProgress(1000, true);
                        // Saves CameraActivity.microValue as it stands after applyProgress has
                        // run.
                        cameraActivity.prefs.putIntPref("micro_value", CameraActivity.microValue);
                        break;

                    case 2131231426:
                        // These two wheels go back to progress 500 and save nothing here.
                        view.setProgress(500);
                        break;

                    case 2131231439:
                        view.setProgress(500);
                        break;

                    case 2131231458:
                    case 2131231461:
                        {
                            // Kept per speed profile, under the keys ScrollListener saves these wheels under.
                            if (!cameraActivity.inputLocked) {
                                CameraPrefs prefs = cameraActivity.prefs;
                                int viewId = view.getId();
                                // getId is read again to tell apart the two wheels that share this
                                // branch.
                                if (viewId == 2131231458) {
                                    // The gamma wheel resets to 15, while the speed wheel keeps
                                    // the fallback 20.
                                    value = 15;
                                    CameraActivity.mechaFocusGammaA = value;
                                    // The key is keyBuilder's result for the prefix with
                                    // speedProfile appended, so each profile keeps its own value.
                                    prefs.putIntPref(MathUtils2.keyBuilder(prefs, "mechafocus_gamma_a_")
                                            .append(CameraActivity.speedProfile).toString(), CameraActivity.mechaFocusGammaA);
                                } else if (viewId == 2131231461) {
                                    CameraActivity.mechaFocusSpeedA = value;
                                    prefs.putIntPref(MathUtils2.keyBuilder(prefs, "mechafocus_speed_a_")
                                            .append(CameraActivity.speedProfile).toString(), CameraActivity.mechaFocusSpeedA);
                                }
                                // Runs for either wheel, after its value is saved.
                                cameraActivity.settingsController.syncEvSeeks();
                            }
                            break;
                        }

                    case 2131231463:
                    case 2131231466:
                        {
                            if (!cameraActivity.inputLocked) {
                                CameraPrefs prefs = cameraActivity.prefs;
                                int viewId = view.getId();
                                if (viewId == 2131231463) {
                                    // Zoom gamma resets to 22, while zoom speed keeps the fallback
                                    // 20.
                                    value = 22;
                                    CameraActivity.mechaZoomGammaA = value;
                                    prefs.putIntPref(MathUtils2.keyBuilder(prefs, "mechazoom_gamma_a_")
                                            .append(CameraActivity.speedProfile).toString(), CameraActivity.mechaZoomGammaA);
                                } else if (viewId == 2131231466) {
                                    CameraActivity.mechaZoomSpeedA = value;
                                    prefs.putIntPref(MathUtils2.keyBuilder(prefs, "mechazoom_speed_a_")
                                            .append(CameraActivity.speedProfile).toString(), CameraActivity.mechaZoomSpeedA);
                                }
                                // The zoom pair syncs through syncGainSeeks instead of
                                // syncEvSeeks.
                                cameraActivity.settingsController.syncGainSeeks();
                            }
                            break;
                        }

                    case 2131231483:
                        // The monitor slider goes to 0, then the static monitorValue is saved.
                        cameraActivity.monitorSlider.applyProgress(0, true);
                        cameraActivity.prefs.putIntPref("monitor_value", CameraActivity.monitorValue);
                        break;

                    case 2131232217:
                        // The stored brightness is 100 while the slider moves to 90 with false as
                        // its second argument, so the slider position and the saved percentage are
                        // set separately.
                        CameraActivity.uiBrightness = 100;
                        cameraActivity.brightnessSlider.applyProgress(90, false);
                        // applyUiPrefs runs after uiBrightness is set, so it sees 100.
                        cameraActivity.applyUiPrefs();
                        cameraActivity.brightnessLabel.setText(CameraActivity.uiBrightness + "%");
                        cameraActivity.prefs.putIntPref("ui_brightness", CameraActivity.uiBrightness);
                        break;

                    case 2131232220:
                        // Opacity follows the same steps as brightness: 100 stored, slider at 90,
                        // then the label and preference updated.
                        CameraActivity.uiOpacity = 100;
                        cameraActivity.opacitySlider.applyProgress(90, false);
                        cameraActivity.applyUiPrefs();
                        cameraActivity.opacityLabel.setText(CameraActivity.uiOpacity + "%");
                        cameraActivity.prefs.putIntPref("ui_opacity", CameraActivity.uiOpacity);
                        break;

                    default:
                        break;
                }
                return;
        }
    }
}
