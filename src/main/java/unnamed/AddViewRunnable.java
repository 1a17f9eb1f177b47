/*
 * Inserts the stored button at index 0 of the owner's button container when run, so the newest
 * button always comes first; both kind values take the same path.
 */
package unnamed;

import android.widget.Button;

public final class AddViewRunnable implements Runnable {
   public final int kind;
   public final CameraActivity owner;
   public final Button button;

   public AddViewRunnable(CameraActivity owner, Button button, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.button = button;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            this.owner.buttonContainer.addView(this.button, 0);
            break;
         default:
            this.owner.buttonContainer.addView(this.button, 0);
      }

   }
}
