/*
 * A Parcelable value holding connection settings, two flags, a priority and two int arrays.
 * writeToParcel writes them as numbered fields 1 to 6 inside one outer variable-length block, and
 * CREATOR reads the value back through ParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsParcel extends AbstractParcelable {
   public static final Parcelable.Creator<SettingsParcel> CREATOR = new ParcelCreator(15);
   public final ConnectionSettings settings;
   public final boolean enabled;
   public final boolean autoRetry;
   public final int[] intervals;
   public final int priority;
   public final int[] weights;

   public SettingsParcel(ConnectionSettings settings, boolean enabled, boolean autoRetry, int[] intervals, int priority, int[] weights) {
      this.settings = settings;
      this.enabled = enabled;
      this.autoRetry = autoRetry;
      this.intervals = intervals;
      this.priority = priority;
      this.weights = weights;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Keeps the value that opens the outer block for the closing finishVariableData call, so
      // every field must be written between the two.
      int header = AbstractMessageCollection.beginVariableData(parcel, 20293);
      AbstractMessageCollection.writeParcelable(parcel, 1, this.settings, flags);
      // Fixed-size fields get a header with their field id and length 4, then the int itself;
      // booleans go out as 1 or 0.
      AbstractMessageCollection.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.enabled ? 1 : 0);
      AbstractMessageCollection.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.autoRetry ? 1 : 0);
      int[] values = this.intervals;
      // A null array writes no field 4 at all, so null and an empty array produce different
      // output.
      if (values != null) {
         int start = AbstractMessageCollection.beginVariableData(parcel, 4);
         parcel.writeIntArray(values);
         AbstractMessageCollection.finishVariableData(parcel, start);
      }

      AbstractMessageCollection.writeHeader(parcel, 5, 4);
      parcel.writeInt(this.priority);
      values = this.weights;
      // Field 6 follows the same rule as field 4: a null array is left out.
      if (values != null) {
         int start = AbstractMessageCollection.beginVariableData(parcel, 6);
         parcel.writeIntArray(values);
         AbstractMessageCollection.finishVariableData(parcel, start);
      }

      // Closes the outer block after field 6, the last field written.
      AbstractMessageCollection.finishVariableData(parcel, header);
   }
}
