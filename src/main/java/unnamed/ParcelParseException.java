package unnamed;

import android.os.Parcel;

/**
 * A parcel that does not hold what its reader expects; the message gives the parcel's position
 * and size.
 */
public final class ParcelParseException extends RuntimeException {
    public ParcelParseException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
