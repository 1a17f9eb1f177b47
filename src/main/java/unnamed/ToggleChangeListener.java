/*
 * Matches the changed button by reference against the activity's twelve toggle fields, in a fixed
 * order, and stops at the first match. It writes that toggle's static state and then asks the
 * activity to refresh. A button that matches none of the fields changes nothing.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * Shared listener of the twelve option toggles: stores the new state (1 on, 0 off) of the toggle
 * that changed, then lets the screen apply the toggle states.
 */
public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CameraActivity activity;

    public ToggleChangeListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        CameraActivity a = this.activity;
        // Boxed once and then stored in whichever state field matches: checked gives 1, unchecked
        // gives 0.
        Integer state = checked ? 1 : 0;
        // Compared by identity, so only the exact button instances the activity holds count as a
        // match.
        if (button == a.firstToggle) {
            // The states are static fields, so they are shared by every CameraActivity instance
            // and outlive any one of them.
            CameraActivity.firstToggleState = state;
        } else if (button == a.secondToggle) {
            CameraActivity.secondToggleState = state;
        } else if (button == a.thirdToggle) {
            CameraActivity.thirdToggleState = state;
        } else if (button == a.fourthToggle) {
            CameraActivity.fourthToggleState = state;
        } else if (button == a.fifthToggle) {
            CameraActivity.fifthToggleState = state;
        } else if (button == a.sixthToggle) {
            CameraActivity.sixthToggleState = state;
        } else if (button == a.seventhToggle) {
            CameraActivity.seventhToggleState = state;
        } else if (button == a.eighthToggle) {
            CameraActivity.eighthToggleState = state;
        } else if (button == a.ninthToggle) {
            CameraActivity.ninthToggleState = state;
        } else if (button == a.tenthToggle) {
            CameraActivity.tenthToggleState = state;
        } else if (button == a.eleventhToggle) {
            CameraActivity.eleventhToggleState = state;
        } else if (button == a.twelfthToggle) {
            CameraActivity.twelfthToggleState = state;
        } else {
            // An unknown button leaves every state alone and skips the refresh.
            return;
        }
        // Runs after the state is stored, so the refresh sees the new value.
        a.refreshToggleState();
    }
}
