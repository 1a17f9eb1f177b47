/*
 * Parcelable pair of a string list and a HeartBeatItem list. The Parcel constructor reads them in
 * the same order writeToParcel writes them, strings first, so the two methods must change
 * together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class HeartBeatRequest implements Parcelable {
    public static final Parcelable.Creator<HeartBeatRequest> CREATOR;

    static {
        CREATOR = new ParcelCreatorFactory(3);
    }


    public final ArrayList strings;
    public final ArrayList items;

    public HeartBeatRequest(final Parcel parcel) {
        this.strings = parcel.createStringArrayList();
        this.items = parcel.createTypedArrayList(HeartBeatItem.CREATOR);
    }

    @Override
    public final int describeContents() {
        // 0 declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeStringList(this.strings);
        parcel.writeTypedList(this.items);
    }
}
