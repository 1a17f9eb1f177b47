package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account part of a sign-in callback's auth result; the callback reads it and drops it, so it carries nothing.
 */
public final class ServiceOptions implements Parcelable {
    public static final Parcelable.Creator<ServiceOptions> CREATOR = new Parcelable.Creator<ServiceOptions>() {
        @Override
        public ServiceOptions createFromParcel(Parcel parcel) {
            return new ServiceOptions();
        }

        @Override
        public ServiceOptions[] newArray(int size) {
            return new ServiceOptions[size];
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
