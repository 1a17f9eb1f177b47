/*
 * Reads an optional Bundle from a parcel: a leading int of 0 gives null, and any other value means
 * a Bundle follows.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils
{
    public static final int defaultValue;

    static
    {
        defaultValue = 0;
        ParcelUtils.class.getClassLoader();
    }

    public static Parcelable readNullableParcelable(Parcel parcel)
    {
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        if (parcel.readInt() == 0)
            return null;
        return (Parcelable)creator.createFromParcel(parcel);
    }
}
