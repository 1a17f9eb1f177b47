package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

/**
 * Kind 1: the root layout's transition listener. The GPU preview's low power mode is applied when
 * a layout change has finished animating, not while it runs.
 */
public final class ControllerTransitionListener implements LayoutTransition.TransitionListener {
    public final int kind;
    public final CameraSettingsController2 controller;

    public ControllerTransitionListener(int kind, CameraSettingsController2 controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
    }

    @Override
    public final void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        SurfaceRenderer renderer = this.controller.activity.renderer;
        if (this.kind == 1 && renderer != null) {
            renderer.setLowPower(CameraActivity.lowPowerLevel > -1 && (CameraActivity.lowPowerSetting.equals(1) || CameraActivity.lowPowerSetting.equals(2)));
        }
    }
}
