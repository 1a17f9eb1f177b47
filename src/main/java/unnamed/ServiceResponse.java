/*
 * Carries one Frame result across a Parcel as the reply that ends a sign-in. writeToParcel stores
 * the result through ParcelHelper, and CREATOR reads it back with Frame's creator, so the two must
 * stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The reply that ends a sign-in: its connection result goes to the client (ResponseDispatch).
 */
public final class ServiceResponse implements Parcelable {
    public static final Parcelable.Creator<ServiceResponse> CREATOR = new Parcelable.Creator<ServiceResponse>() {
        @Override
        public ServiceResponse createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: one parcelable read with Frame's creator. A new field has to
            // be written and read in the same order on both sides.
            return new ServiceResponse((Frame) ParcelHelper.readParcelable(parcel, Frame.CREATOR));
        }

        @Override
        public ServiceResponse[] newArray(int size) {
            return new ServiceResponse[size];
        }
    };

    public final Frame result;

    public ServiceResponse(Frame result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelHelper.writeParcelable(parcel, this.result);
    }
}
