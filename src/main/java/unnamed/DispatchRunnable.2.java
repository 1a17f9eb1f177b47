package unnamed;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import lv.brivirio.mcpro24fps.SlowmoView;
import lv.brivirio.mcpro24fps.TouchFocusView;

/**
 * kind selects both the action and the type that target must have, and a mismatched target throws
 * ClassCastException. Any unlisted kind is treated as a Request.
 */
public final class DispatchRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public DispatchRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
            ((SlowmoView)target).invalidate();
            return;
         case 1:
            ((TouchFocusView)target).invalidate();
            return;
         case 2:
            ((LinearLayout)((ArrayList)target).get(0)).setSelected(true);
            return;
         case 3:
            CameraActivity activity = ((CameraSettingsController2)((CountdownTask)target).target).activity;
            activity.applySetting(activity.currentSetting, false);
            return;
         case 4:
            ReferenceBundle bundle = (ReferenceBundle)target;
            ((AtomicReference)bundle.pendingTask).set(null);
            Map values = null;
            // Take a copy of the marked snapshot and clear its mark.
            synchronized(bundle) {
               if (((AtomicMarkableReference)bundle.markedSnapshot).isMarked()) {
                  ConfigSnapshot snapshot = (ConfigSnapshot)((AtomicMarkableReference)bundle.markedSnapshot).getReference();
                  synchronized(snapshot) {
                     // Copied under the snapshot's own lock, so the map written later cannot
                     // change underneath.
                     values = Collections.unmodifiableMap(new HashMap(snapshot.values));
                  }

                  AtomicMarkableReference reference = (AtomicMarkableReference)bundle.markedSnapshot;
                  // Only the mark is cleared and the same snapshot stays referenced, so it is not
                  // written again until it is marked again.
                  reference.set((ConfigSnapshot)reference.getReference(), false);
               }
            }

            // values is null when the snapshot was unmarked, and then nothing is written. The
            // write runs outside the bundle lock.
            if (values != null) {
               KeyValueSession session = (KeyValueSession)bundle.owner;
               ((KeyValueStore)session.store).write((String)session.sessionId, values, bundle.internal);
            }
            return;
         default:
            Request request = (Request)target;
            ((TaskExecutor)request.executor).execute(new DispatchTask(10, request));
            break;
      }
   }
}
