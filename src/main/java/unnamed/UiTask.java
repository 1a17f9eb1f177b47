/*
 * Performs one of many view updates on a CameraActivity, chosen by the action code given at
 * construction and reached through the CameraSettingsController2. Several codes chain to others by
 * creating a new UiTask: 9 runs 5 on the UI thread, 16, 18 and 20 run 11, 12 and 14 after 100 ms,
 * and the default branch re-posts code 29 every 200 ms until the activity is ready, then runs 16.
 * It touches views directly, so run must execute on the UI thread.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class UiTask implements Runnable {
    public final int action;
    public final CameraSettingsController2 adjustment;

    public UiTask(CameraSettingsController2 adjustment, int action) {
        this.action = action;
        this.adjustment = adjustment;
    }

    @Override
    public final void run() {
        int action = this.action;
        CameraSettingsController2 controller = this.adjustment;
        switch (action) {
            case 0: {
                // A mode equal to 1 gets the first label text; any other value falls through to
                // the second.
                boolean equals = CameraActivity.selectedMode.equals(1);
                CameraActivity activity = controller.activity;
                if (equals) {
                    activity.modeLabel.setText(2131624621);
                    return;
                } else {
                    activity.modeLabel.setText(2131624562);
                    return;
                }
            }
            case 1: {
                // Exact equality against 1.0, 1.5 and 100.0 picks one of three labels; any other
                // factor, such as 2.0, gets the fallback text. Case 26 makes the same four-way
                // choice for the button icon.
                boolean equals = CameraActivity.scaleFactor.equals(Float.valueOf(1.0f));
                CameraActivity activity = controller.activity;
                if (equals) {
                    activity.scaleLabel.setText(2131624868);
                    return;
                } else if (CameraActivity.scaleFactor.equals(Float.valueOf(1.5f))) {
                    activity.scaleLabel.setText(2131624867);
                    return;
                } else if (CameraActivity.scaleFactor.equals(Float.valueOf(100.0f))) {
                    activity.scaleLabel.setText(2131624870);
                    return;
                } else {
                    activity.scaleLabel.setText(2131624866);
                    return;
                }
            }
            case 2: {
                CameraActivity activity = controller.activity;
                // Resets the action button to its default left icon and clears its pressed state.
                activity.actionButton.setCompoundDrawablesWithIntrinsicBounds(2131165426, 0, 0, 0);
                activity.actionButton.setPressed(false);
                return;
            }
            case 3: {
                CameraActivity activity = controller.activity;
                // The casts require topPanel to sit in a LinearLayout and topOverlay in a
                // RelativeLayout; negative margins of 132 dp and 130 dp pull both upward while the
                // header is removed from layout (8 is GONE).
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.topPanel.getLayoutParams();
                layoutParams.topMargin = CameraMathUtils.dpToPx(-132.0f);
                activity.topPanel.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) activity.topOverlay.getLayoutParams();
                layoutParams2.topMargin = CameraMathUtils.dpToPx(-130.0f);
                activity.topOverlay.setLayoutParams(layoutParams2);
                activity.headerView.setVisibility(8);
                return;
            }
            // Cases 4 to 6 select exactly one of the three options and clear the other two; case 7
            // clears all three.
            case 4: {
                CameraActivity activity = controller.activity;
                activity.firstOption.setSelected(true);
                activity.secondOption.setSelected(false);
                activity.thirdOption.setSelected(false);
                return;
            }
            case 5: {
                CameraActivity activity = controller.activity;
                activity.secondOption.setSelected(true);
                activity.thirdOption.setSelected(false);
                activity.firstOption.setSelected(false);
                return;
            }
            case 6: {
                CameraActivity activity = controller.activity;
                activity.thirdOption.setSelected(true);
                activity.secondOption.setSelected(false);
                activity.firstOption.setSelected(false);
                return;
            }
            case 7: {
                CameraActivity activity = controller.activity;
                activity.firstOption.setSelected(false);
                activity.secondOption.setSelected(false);
                activity.thirdOption.setSelected(false);
                return;
            }
            case 8: {
                CameraActivity activity = controller.activity;
                // The panel controller is refreshed before it is activated, then the current mode
                // is applied again.
                activity.panelController.refresh();
                activity.panelController.setActive(true);
                activity.applyMode(activity.currentMode, false);
                return;
            }
            case 9:
                // runOnUiThread runs code 5 at once when already on the UI thread and otherwise
                // queues it.
                controller.activity.hostActivity.runOnUiThread(new UiTask(controller, 5));
                return;
            case 10: {
                CameraActivity activity = controller.activity;
                // Hides the options panel (8 is GONE) while marking both the tab and the button
                // selected.
                activity.optionsPanel.setVisibility(8);
                activity.optionsTab.setSelected(true);
                activity.optionsButton.setSelected(true);
                return;
            }
            // Cases 11 and 12 swap which of the two panels is shown; the hidden one is GONE and
            // takes no space.
            case 11: {
                CameraActivity activity = controller.activity;
                activity.primaryPanel.setVisibility(0);
                activity.secondaryPanel.setVisibility(8);
                return;
            }
            case 12: {
                CameraActivity activity = controller.activity;
                activity.primaryPanel.setVisibility(8);
                activity.secondaryPanel.setVisibility(0);
                return;
            }
            case 13: {
                CameraActivity activity = controller.activity;
                activity.overlayView.setVisibility(0);
                // The parent is cast to View, so the overlay must sit under a View; that parent's
                // layout is refreshed after the visibility change.
                ViewUtils.refreshLayout((View) activity.overlayView.getParent());
                return;
            }
            case 14: {
                CameraActivity activity = controller.activity;
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) activity.infoView.getLayoutParams();
                // Sets a fixed 15 dp top margin, converted to pixels, which requires infoView's
                // parent to be a RelativeLayout.
                layoutParams3.topMargin = CameraMathUtils.dpToPx(15.0f);
                activity.infoView.setLayoutParams(layoutParams3);
                return;
            }
            case 15:
                controller.activity.fadeView.setAlpha(1.0f);
                return;
            // Cases 16, 18 and 20 mark a button selected, then after 100 ms run codes 11, 12 and
            // 14; with no handler the follow-up step is skipped.
            case 16: {
                CameraActivity activity = controller.activity;
                activity.leftButton.setSelected(true);
                Handler handler = activity.handler;
                if (handler != null) {
                    handler.postDelayed(new UiTask(controller, 11), 100L);
                    return;
                }
                return;
            }
            case 17: {
                CameraActivity activity = controller.activity;
                // The value is shown only when more than one value is available; otherwise the
                // container is INVISIBLE (4) and still occupies space.
                if (activity.availableValues != null && activity.availableValues.length > 1) {
                    activity.valueContainer.setVisibility(0);
                    String str = CameraActivity.manualValue + "";
                    // A negative manual value shows A; any other is shown through string
                    // concatenation, e.g. 2.5 becomes 2.5 as text.
                    if (CameraActivity.manualValue.floatValue() < 0.0f) {
                        str = "A";
                    }
                    activity.valueLabel.setText(str);
                    return;
                }
                activity.valueContainer.setVisibility(4);
                return;
            }
            case 18: {
                CameraActivity activity = controller.activity;
                activity.rightButton.setSelected(true);
                Handler handler = activity.handler;
                if (handler != null) {
                    handler.postDelayed(new UiTask(controller, 12), 100L);
                    return;
                }
                return;
            }
            case 19:
                // toggleEnabled is unboxed here, so it must not be null; it picks between two
                // icons.
                controller.activity.toggleButton.setCompoundDrawablesWithIntrinsicBounds(CameraActivity.toggleEnabled.booleanValue() ? 2131165522 : 2131165519, 0, 0, 0);
                return;
            case 20: {
                CameraActivity activity = controller.activity;
                activity.rightButton.setSelected(true);
                Handler handler = activity.handler;
                if (handler != null) {
                    handler.postDelayed(new UiTask(controller, 14), 100L);
                    return;
                }
                return;
            }
            case 21: {
                CameraActivity activity = controller.activity;
                // Cases 21 and 24 close a menu when its button is selected or the menu is VISIBLE
                // (0); otherwise nothing changes.
                if (activity.firstMenuButton.isSelected() || activity.firstMenu.getVisibility() == 0) {
                    activity.firstMenu.setVisibility(8);
                    activity.firstMenuButton.setSelected(false);
                    return;
                }
                return;
            }
            case 22: {
                // Exposure compensation is applied before the mode is applied again.
                controller.applyExposureCompensation();
                CameraActivity activity = controller.activity;
                activity.applyMode(activity.currentMode, false);
                return;
            }
            case 23: {
                CameraActivity activity = controller.activity;
                // The flag picks VISIBLE (0) or INVISIBLE (4), so the indicator keeps its space
                // when hidden.
                if (activity.indicatorVisible) {
                    activity.indicatorView.setVisibility(0);
                    return;
                } else {
                    activity.indicatorView.setVisibility(4);
                    return;
                }
            }
            case 24: {
                CameraActivity activity = controller.activity;
                if (activity.secondMenuButton.isSelected() || activity.secondMenu.getVisibility() == 0) {
                    activity.secondMenu.setVisibility(8);
                    activity.secondMenuButton.setSelected(false);
                    return;
                }
                return;
            }
            case 25: {
                CameraActivity activity = controller.activity;
                // Re-enables every child of buttonGroup by making it clickable, focusable and
                // fully opaque.
                for (int i = 0; i < activity.buttonGroup.getChildCount(); i++) {
                    activity.buttonGroup.getChildAt(i).setClickable(true);
                    activity.buttonGroup.getChildAt(i).setFocusable(true);
                    activity.buttonGroup.getChildAt(i).setAlpha(1.0f);
                }
                return;
            }
            case 26:
                controller.activity.scaleButton.setCompoundDrawablesWithIntrinsicBounds(CameraActivity.scaleFactor.equals(Float.valueOf(1.0f)) ? 2131165379 : CameraActivity.scaleFactor.equals(Float.valueOf(1.5f)) ? 2131165382 : CameraActivity.scaleFactor.equals(Float.valueOf(100.0f)) ? 2131165452 : 2131165385, 0, 0, 0);
                return;
            case 27: {
                CameraActivity activity = controller.activity;
                activity.messageView.setVisibility(8);
                // The text is cleared as well as hidden, so the view shows nothing old when it is
                // made visible again.
                activity.messageView.setText("");
                return;
            }
            case 28: {
                CameraActivity activity = controller.activity;
                AnimationDrawable animationDrawable = activity.loadingAnimation;
                if (animationDrawable != null) {
                    // Any previous animation is stopped before a new one is loaded with the
                    // activity's theme, placed as the right compound drawable and started.
                    animationDrawable.stop();
                }
                activity.loadingAnimation = (AnimationDrawable) activity.resources.getDrawable(2131165402, activity.hostActivity.getTheme());
                activity.loadingView.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.loadingAnimation, null);
                activity.loadingAnimation.start();
                return;
            }
            default: {
                CameraActivity activity = controller.activity;
                // Reached for code 29 and any code not listed above: once the activity is ready,
                // code 16 runs on the UI thread; until then a new code 29 task is posted every 200
                // ms, and without a handler the polling stops.
                if (activity.isReady()) {
                    activity.hostActivity.runOnUiThread(new UiTask(controller, 16));
                    return;
                }
                Handler handler = activity.handler;
                if (handler != null) {
                    handler.postDelayed(new UiTask(controller, 29), 200L);
                    return;
                }
                return;
            }
        }
    }
}
