package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of HeartBeatRequest's typed list. Nothing reads fields of it, so it writes none.
 */
public final class HeartBeatItem implements Parcelable {
    public static final Parcelable.Creator<HeartBeatItem> CREATOR = new Parcelable.Creator<HeartBeatItem>() {
        @Override
        public HeartBeatItem createFromParcel(Parcel parcel) {
            return new HeartBeatItem();
        }

        @Override
        public HeartBeatItem[] newArray(int size) {
            return new HeartBeatItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
