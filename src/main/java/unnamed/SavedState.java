/*
 * Parcelable state that adds a position and a flag to the state handled by SavedStateBase.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends SavedStateBase {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(2);
    public boolean savedFlag;
    public int savedPosition;

    @Override // unnamed.SavedStateBase, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The superclass data is written first, and the parcel constructor reads it back in the
        // same order. Any change must keep writeToParcel and the constructor aligned.
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.savedPosition);
        // The boolean travels as an int: 1 for true, 0 for false. Any non-zero value reads back as
        // true.
        parcel.writeInt(this.savedFlag ? 1 : 0);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.savedPosition = parcel.readInt();
        this.savedFlag = parcel.readInt() != 0;
    }
}
