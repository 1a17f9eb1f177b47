/*
 * Rebuilds SavedState from a parcel, passing the class loader on when one is given and null
 * otherwise; newArray returns a SavedState array of the requested size, whatever kind the creator
 * was made with.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads saved view states back from a parcel; kind 2 makes SavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SavedState(parcel, classLoader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new SavedState(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new SavedState[size];
    }
}
