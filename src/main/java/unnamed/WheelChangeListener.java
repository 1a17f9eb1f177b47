/*
 * Routes events from horizontal wheels to CameraActivity by view id: one mix wheel and twelve
 * adjustment wheels for rotation, three tilts, and red, green, blue and master levels and gains.
 * An adjustment change stores the value in a CameraActivity static and updates its label. The mix
 * wheel acts only on user changes: it derives mixValue and mixComplement from the wheel and the
 * rangeStart, rangeEnd and offsetBase fields, then moves mixSeekBar. User changes post a
 * WheelChangeTask to the activity handler. Touch start and stop queue tasks on
 * CameraActivity.executor and toggle whether the scroll view may intercept touches.
 */
package unnamed;

import android.os.Handler;
import android.util.Pair;

import lv.brivirio.mcpro24fps.WheelViewHorizontal;

public final class WheelChangeListener extends OnWheelHorizontalChangeListener {
    public final CameraActivity owner;
    /**
     * These start at 1000, 1000 and 0. Only the mix branch reads them, to shift and bound its
     * result.
     */
    public int rangeStart;
    public int rangeEnd;
    public int offsetBase;

    public WheelChangeListener(CameraActivity owner) {
        this.owner = owner;
        this.rangeStart = 1000;
        this.rangeEnd = 1000;
        this.offsetBase = 0;
    }

    @Override
    public final void onDoubleTap(WheelViewHorizontal view) {
        // Double taps are dropped when the activity has no handler; otherwise WheelViewTask 0 runs
        // 200 ms later with the tapped view.
        Handler handler = this.owner.handler;
        if (handler != null) {
            handler.postDelayed(new WheelViewTask(this, view, 0), 200);
        }
    }

    @Override
    public final void onProgressChanged(WheelViewHorizontal view, int value, boolean fromUser) {
        CameraActivity owner = this.owner;
        int viewId = view.getId();

        switch (viewId) {
            case 0x7f08061f:
                if (fromUser) {
                    // The mix value and its complement always add up to rangeStart + rangeEnd, within 0..2000.
                    float mix = (Math.round(CameraMathUtils.powerCurve(value / 2000.0F, 0.5F, 0.8F) * 2000.0F) - this.offsetBase) / 2000.0F;
                    // round(mix * 2000) recovers the curved wheel step minus offsetBase, and
                    // rangeEnd then shifts it.
                    int newValue = Math.round(mix * 2000.0F) + this.rangeEnd;
                    CameraActivity.mixValue = newValue;
                    int rangeStart = this.rangeStart;
                    int rangeEnd = this.rangeEnd;
                    // remaining equals rangeStart + rangeEnd - newValue and is held to 0..2000 by
                    // moving mixValue. With the defaults, newValue 2300 gives remaining -300, so
                    // mixValue becomes 2000; newValue -100 gives 2100, so mixValue becomes 0.
                    int remaining = rangeStart - (newValue - rangeEnd);
                    if (remaining < 0) {
                        CameraActivity.mixValue = rangeEnd + rangeStart;
                    }
                    else if (remaining > 2000) {
                        CameraActivity.mixValue = rangeEnd + rangeStart - 2000;
                    }
                    // This second clamp holds mixValue to 0..2000 whatever the range fields are.
                    // With the defaults, the first clamp already does so.
                    if (CameraActivity.mixValue.intValue() > 2000) {
                        CameraActivity.mixValue = 2000;
                    }
                    else if (CameraActivity.mixValue.intValue() < 0) {
                        CameraActivity.mixValue = 0;
                    }
                    // Computed from the clamped mixValue. With the defaults it is 2000 minus
                    // mixValue, so mixValue 1500 gives 500.
                    int complement = this.rangeStart - (CameraActivity.mixValue.intValue() - this.rangeEnd);
                    CameraActivity.mixComplement = complement;
                    CameraActivity target = owner;
                    // The seek bar shows CameraActivity.combinedMix of both values, divided by
                    // 2000, passed through powerCurve with arguments 0.5 and 1.25, and rescaled by
                    // 2000.
                    int progress = Math.round(CameraMathUtils.powerCurve(CameraActivity.combinedMix(complement, CameraActivity.mixValue.intValue()) / 2000.0F, 0.5F, 1.25F) * 2000.0F);
                    target.mixSeekBar.setProgress(progress);
                }
                break;
            case 0x7f080620:
                // Adjustment wheels store and display even programmatic changes, because only the
                // mix branch checks fromUser.
                CameraActivity.rotation = value;
                // Rotation shows (value - 1800) / 10 degrees: 1800 reads 0.0°, 2150 reads 35.0°
                // and 0 reads -180.0°.
                owner.rotationText.setText(String.valueOf((CameraActivity.rotation.intValue() - 1800) / 10.0) + "°");
                break;
            case 0x7f080621:
                CameraActivity.tiltZ = value;
                // Tilts centre on 300, in tenths of a degree: 300 reads 0.0°, 0 reads -30.0° and
                // 450 reads 15.0°.
                owner.tiltZText.setText(String.valueOf((CameraActivity.tiltZ.intValue() - 300) / 10.0) + "°");
                break;
            case 0x7f080623:
                CameraActivity.tiltY = value;
                owner.tiltYText.setText(String.valueOf((CameraActivity.tiltY.intValue() - 300) / 10.0) + "°");
                break;
            case 0x7f080625:
                CameraActivity.tiltX = value;
                owner.tiltXText.setText(String.valueOf((CameraActivity.tiltX.intValue() - 300) / 10.0) + "°");
                break;
            case 0x7f080629:
                CameraActivity.redLevel = value;
                // Levels and gains show the raw wheel value.
                owner.redLevelText.setText(String.valueOf(CameraActivity.redLevel));
                break;
            case 0x7f08062a:
                CameraActivity.masterLevel = value;
                owner.masterLevelText.setText(String.valueOf(CameraActivity.masterLevel));
                break;
            case 0x7f08062c:
                CameraActivity.blueLevel = value;
                owner.blueLevelText.setText(String.valueOf(CameraActivity.blueLevel));
                break;
            case 0x7f08062e:
                CameraActivity.greenLevel = value;
                owner.greenLevelText.setText(String.valueOf(CameraActivity.greenLevel));
                break;
            case 0x7f080633:
                CameraActivity.redGain = value;
                owner.redGainText.setText(String.valueOf(CameraActivity.redGain));
                break;
            case 0x7f080634:
                CameraActivity.masterGain = value;
                owner.masterGainText.setText(String.valueOf(CameraActivity.masterGain));
                break;
            case 0x7f080636:
                CameraActivity.blueGain = value;
                owner.blueGainText.setText(String.valueOf(CameraActivity.blueGain));
                break;
            case 0x7f080638:
                CameraActivity.greenGain = value;
                owner.greenGainText.setText(String.valueOf(CameraActivity.greenGain));
                break;
        }
        // Only user changes notify. The mix wheel posts WheelChangeTask 1, and every other id,
        // including ids not handled above, posts task 2.
        if (fromUser) {
            int changedId = view.getId();
            Handler handler = owner.handler;
            switch (changedId) {
                case 0x7f08061f:
                    if (handler != null) {
                        try {
                            handler.post(new WheelChangeTask(this, 1));
                        }
                        catch (Exception e) {
                            // A failed post is reported through reportError with no extra pairs
                            // and printed, not rethrown.
                            owner.reportError(e, new Pair[0]);
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    if (handler != null) {
                        try {
                            handler.post(new WheelChangeTask(this, 2));
                        }
                        catch (Exception e) {
                            owner.reportError(e, new Pair[0]);
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public final void onVerticalScroll(WheelViewHorizontal view, float nstep) {
        int viewId = view.getId();
        switch (viewId) {
            case 0x7f08061f:
                // The mix wheel ignores vertical scrolls. Adjustment wheels pass them to the
                // scroll view rounded, so 2.6 becomes a 3-pixel scroll.
                break;
            case 0x7f080620:
            case 0x7f080621:
            case 0x7f080623:
            case 0x7f080625:
            case 0x7f080629:
            case 0x7f08062a:
            case 0x7f08062c:
            case 0x7f08062e:
            case 0x7f080633:
            case 0x7f080634:
            case 0x7f080636:
            case 0x7f080638:
                this.owner.scrollView.scrollBy(0, Math.round(nstep));
        }
    }

    /**
     * Adjustment wheels stop the scroll view from intercepting touches until onStopTrackingTouch
     * releases it. The mix wheel instead queues task 0, which is skipped once the executor is shut
     * down.
     */
    @Override
    public final void onStartTrackingTouch(WheelViewHorizontal view) {
        CameraActivity owner = this.owner;
        int viewId = view.getId();

        switch (viewId) {
            case 0x7f08061f:
                if (!CameraActivity.executor.isShutdown()) {
                    CameraActivity.executor.execute(new WheelChangeTask(this, 0));
                }
                break;
            case 0x7f080620:
            case 0x7f080621:
            case 0x7f080623:
            case 0x7f080625:
            case 0x7f080629:
            case 0x7f08062a:
            case 0x7f08062c:
            case 0x7f08062e:
            case 0x7f080633:
            case 0x7f080634:
            case 0x7f080636:
            case 0x7f080638:
                owner.scrollView.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onStopTrackingTouch(WheelViewHorizontal view) {
        CameraActivity owner = this.owner;
        int viewId = view.getId();
        switch (viewId) {
            case 0x7f08061f:
                owner.controlPanel.onMixWheelReleased();
                break;
            case 0x7f080620:
            case 0x7f080621:
            case 0x7f080623:
            case 0x7f080625:
            case 0x7f080629:
            case 0x7f08062a:
            case 0x7f08062c:
            case 0x7f08062e:
            case 0x7f080633:
            case 0x7f080634:
            case 0x7f080636:
            case 0x7f080638:
                owner.controlPanel.onAdjustWheelReleased();
                // Undoes the interception block set in onStartTrackingTouch.
                owner.scrollView.requestDisallowInterceptTouchEvent(false);
        }
        // Any wheel queues task 3 unless the executor is shut down, and onWheelReleased then runs
        // on the control panel.
        if (!CameraActivity.executor.isShutdown()) {
            CameraActivity.executor.execute(new WheelChangeTask(this, 3));
        }
        owner.controlPanel.onWheelReleased();
        owner.controlPanel.getClass();
    }
}
