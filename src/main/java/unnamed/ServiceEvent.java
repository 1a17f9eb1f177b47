package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A resolved-account sign-in callback; the callback reads it and drops it, so it carries nothing.
 */
public final class ServiceEvent implements Parcelable {
    public static final Parcelable.Creator<ServiceEvent> CREATOR = new Parcelable.Creator<ServiceEvent>() {
        @Override
        public ServiceEvent createFromParcel(Parcel parcel) {
            return new ServiceEvent();
        }

        @Override
        public ServiceEvent[] newArray(int size) {
            return new ServiceEvent[size];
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
