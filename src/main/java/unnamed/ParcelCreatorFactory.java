/*
 * Builds parcelable objects from binder parcels, and the kind given at construction picks the
 * type. Kind 28 reads a header, then one framed field per loop pass until the parcel position
 * reaches end, and matches each field's id. Every other kind passes the parcel to
 * HeartBeatRequest. newArray makes arrays of the same type as createFromParcel does for that kind.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Kind 28 reads a StatusRecord from its header-framed fields; kind 3 hands the parcel to
 * HeartBeatRequest, which reads its own fields in order.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * Only 28 selects StatusRecord; any other value, including 0, falls to the HeartBeatRequest
     * branches.
     */
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 28: {
                int end = ParcelUtils2.readObjectHeader(parcel);
                // A field id missing from the parcel leaves its default here, 0 or null, in the
                // built record.
                int versionCode = 0, typeId = 0, level = 0, priority = 0, flags = 0;
                long startTime = 0, endTime = 0;
                String title = null, description = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits as the field id, so header
                    // 0x00100006 selects case 6 (title); the full header still goes to the reader.
                    switch ((char) header) {
                        case 1: versionCode = ParcelUtils2.readInt(parcel, header); break;
                        case 2: typeId = ParcelUtils2.readInt(parcel, header); break;
                        case 3: level = ParcelUtils2.readInt(parcel, header); break;
                        case 4: startTime = ParcelUtils2.readLong(parcel, header); break;
                        case 5: endTime = ParcelUtils2.readLong(parcel, header); break;
                        case 6: title = ParcelUtils2.readString(parcel, header); break;
                        case 7: description = ParcelUtils2.readString(parcel, header); break;
                        case 8: priority = ParcelUtils2.readInt(parcel, header); break;
                        case 9: flags = ParcelUtils2.readInt(parcel, header); break;
                        // Unknown ids are skipped rather than rejected, so a parcel with extra
                        // fields still parses.
                        default: ParcelUtils2.skipUnknownField(parcel, header);
                    }
                }
                // Runs once the loop stops at or past end, before the record is built.
                ParcelUtils2.enforceFullyRead(parcel, end);
                return new StatusRecord(versionCode, typeId, level, startTime, endTime, title, description, priority, flags);
            }
            default:
                return new HeartBeatRequest(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 28:
                return new StatusRecord[size];
            default:
                return new HeartBeatRequest[size];
        }
    }
}
