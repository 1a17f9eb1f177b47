package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The settings block nested in a SettingsParcel. Nothing here reads its fields, so it travels as
 * an object block of its own and a reader skips whatever fields the block holds.
 */
public final class ConnectionSettings extends AbstractParcelable {
    public static final Parcelable.Creator<ConnectionSettings> CREATOR = new Parcelable.Creator<ConnectionSettings>() {
        @Override
        public ConnectionSettings createFromParcel(Parcel parcel) {
            int end = ParcelUtils2.readObjectHeader(parcel);
            parcel.setDataPosition(end);
            return new ConnectionSettings();
        }

        @Override
        public ConnectionSettings[] newArray(int size) {
            return new ConnectionSettings[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        AbstractMessageCollection.finishObjectHeader(parcel, AbstractMessageCollection.beginObjectHeader(parcel, 20293));
    }
}
