/*
 * With kind 0, this Runnable reposts itself as kind 1 on the camera host activity's UI thread;
 * kind 1 then acts on the wheel view by its id.
 */
package unnamed;

import lv.brivirio.mcpro24fps.WheelView;

public final class WheelScrollTask implements Runnable {
   public final WheelClickListener owner;
   public final WheelView view;
   public final int kind;

   public WheelScrollTask(WheelClickListener owner, WheelView view, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.view = view;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         this.owner.camera.hostActivity.runOnUiThread(new WheelScrollTask(this.owner, this.view, 1));
         return;
      default:
         WheelClickListener listener = this.owner;
         int id = this.view.getId();
         switch(id) {
         // Only this id reacts: the wheel is set to progress 1000 and the preview refreshed, while
         // other ids do nothing.
         case 2131232279:
            CameraActivity camera = listener.camera;
            camera.wheelView.applyProgress(1000, true);
            camera.modeController.refreshPreview();
         default:
         }
      }
   }
}
