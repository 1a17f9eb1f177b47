/*
 * Carries one int code across a Parcel: writeToParcel writes just that int and CREATOR reads it
 * back into a new Frame.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of connecting to a Play services client; code 0 is success.
 */
public final class Frame implements Parcelable {
    public static final Parcelable.Creator<Frame> CREATOR = new Parcelable.Creator<Frame>() {
        @Override
        public Frame createFromParcel(Parcel parcel) {
            // Must read fields in the order writeToParcel writes them; here that is the one int.
            return new Frame(parcel.readInt());
        }

        @Override
        public Frame[] newArray(int size) {
            return new Frame[size];
        }
    };

    public final int code;

    public Frame(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.code);
    }
}
