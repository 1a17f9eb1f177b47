/*
 * One listener class serves many buttons of the camera activity. Each instance is built with an
 * action code and routes a click either to the activity or to its controller. Paired codes pass
 * true or false to the same method, several codes share one handler, and the orientation codes
 * pass the clicked view's id. Every branch dereferences owner.
 */
package unnamed;

import android.view.View;

public final class ClickRouter implements View.OnClickListener {

    /**
     * Picks the branch taken in onClick and stays fixed for this listener's life.
     */
    public final int action;
    /**
     * Activity whose own methods or whose controller receives the clicks.
     */
    public final CameraActivity owner;

    public ClickRouter(CameraActivity owner,int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 pass true and false to chooseOption. The same true-then-false pairing
        // holds for 8/9, 12/13, 14/15, 22/23, and for 28 with the default branch.
        switch (action) {
            case 0 :
                owner.controller.chooseOption(true);
                break;
            case 1:
                owner.controller.chooseOption(false);
                break;
            // Actions 2 to 6 all pass the clicked view's id: the five orientation choices, which
            // the controller tells apart by id.
            case 2:
                owner.controller.onOrientationSelected(view.getId());
                break;
            case 3:
                owner.controller.onOrientationSelected(view.getId());
                break;
            case 4:
                owner.controller.onOrientationSelected(view.getId());
                break;
            case 5:
                owner.controller.onOrientationSelected(view.getId());
                break;
            case 6:
                owner.controller.onOrientationSelected(view.getId());
                break;
            case 7:
                // Code 7 is the only code that reaches handleConfirmClick.
                owner.controller.handleConfirmClick();
                break;
            case 8: {
                Boolean flag = CameraActivity.sharedFlag;
                owner.onChoiceClicked(true);
                break;
            }
            case 9: {
                Boolean flag = CameraActivity.sharedFlag;
                owner.onChoiceClicked(false);
                break;
            }
            case 10 : {
                Boolean flag = CameraActivity.sharedFlag;
                // Codes 10 and 11 reach the same handler, as do the pairs 16/17, 20/21, 24/25 and
                // 26/27.
                owner.onPanelClicked();
                break;
            }
            case 11 : {
                Boolean flag = CameraActivity.sharedFlag;
                owner.onPanelClicked();
                break;
            }
            case 12 :
                owner.controller.chooseSetting(true);
                break;
            case 13 :
                owner.controller.chooseSetting(false);
                break;
            case 14 :
                owner.controller.chooseMode(true);
                break;
            case 15 :
                owner.controller.chooseMode(false);
                break;
            case 16 :
                owner.controller.handleToggleClick();
                break;
            case 17 :
                owner.controller.handleToggleClick();
                break;
            case 18 :
                owner.controller.handleExtraClick();
                break;
            case 19 :
                // Code 19 passes false to applyFlag; no code here passes true.
                owner.controller.applyFlag(false);
                break;
            case 20 : {
                Boolean flag = CameraActivity.sharedFlag;
                owner.onOverlayClicked();
                break;
            }
            case 21 : {
                Boolean flag = CameraActivity.sharedFlag;
                owner.onOverlayClicked();
                break;
            }
            case 22 :
                owner.controller.chooseLevel(true);
                break;
            case 23 :
                owner.controller.chooseLevel(false);
                break;
            case 24 :
                owner.controller.handleCycleClick();
                break;
            case 25 :
                owner.controller.handleCycleClick();
                break;
            case 26 : {
                Boolean flag = CameraActivity.sharedFlag;
                owner.onMenuClicked();
                break;
            }
            case 27: {
                Boolean flag = CameraActivity.sharedFlag;
                owner.onMenuClicked();
                break;
            }
            case 28 : {
                Boolean flag = CameraActivity.sharedFlag;
                owner.onOptionClicked(true);
                break;
            }
            // Every code outside 0 to 28, not only 29, lands here and calls
            // onOptionClicked(false).
            default : {
                Boolean flag = CameraActivity.sharedFlag;
                owner.onOptionClicked(false);
                break;
            }
        }
    }
}
