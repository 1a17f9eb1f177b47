/*
 * Wraps EdgeEffect calls that newer platform versions added (the attribute-set constructor,
 * getDistance, onPullDistance). Each wrapper catches any Throwable and falls back to the older
 * constructor, to zero, or to onPull.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectHelper {
   public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
      EdgeEffect effect;
      try {
         effect = new EdgeEffect(context, attrs);
      } catch (Throwable error) {
         effect = new EdgeEffect(context);
      }

      return effect;
   }

   public static float getDistanceSafe(EdgeEffect effect) {
      float distance;
      try {
         distance = effect.getDistance();
      } catch (Throwable error) {
         // A failing getDistance is reported as 0.0.
         distance = 0.0F;
      }

      return distance;
   }

   public static float onPullDistanceSafe(EdgeEffect effect, float deltaDistance, float displacement) {
      float consumed;
      try {
         consumed = effect.onPullDistance(deltaDistance, displacement);
      } catch (Throwable error) {
         // Fall back to the older pull API.
         effect.onPull(deltaDistance, displacement);
         // onPull returns nothing, so 0.0 is reported as the consumed distance.
         consumed = 0.0F;
      }

      return consumed;
   }
}
