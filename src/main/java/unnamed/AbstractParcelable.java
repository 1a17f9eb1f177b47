package unnamed;

import android.os.Parcelable;

/**
 * Base of the parcelables whose fields travel as id/size headers inside one object block
 * (AbstractMessageCollection writes them, ParcelUtils2 reads them).
 */
public abstract class AbstractParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
