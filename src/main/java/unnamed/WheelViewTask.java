package unnamed;

import lv.brivirio.mcpro24fps.WheelViewHorizontal;

/**
 * Double tap on a WheelChangeListener wheel: kind 0 hands itself to the UI thread as kind 1, which
 * turns the wheel back to its neutral value (the value the labels show as 0).
 */
public final class WheelViewTask implements Runnable {
    public final WheelChangeListener owner;
    public final WheelViewHorizontal view;
    public final int kind;

    public WheelViewTask(WheelChangeListener owner, WheelViewHorizontal view, int kind) {
        this.owner = owner;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.owner.hostActivity.runOnUiThread(new WheelViewTask(this.owner, this.view, 1));
                return;
            default:
                switch (this.view.getId()) {
                    case 0x7f08061f:
                        this.view.applyProgress(1000, true);
                        return;
                    case 0x7f080620:
                        this.view.applyProgress(1800, true);
                        return;
                    case 0x7f080621:
                    case 0x7f080623:
                    case 0x7f080625:
                        this.view.applyProgress(300, true);
                        return;
                    default:
                }
        }
    }
}
