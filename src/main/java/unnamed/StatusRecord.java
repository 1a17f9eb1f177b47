/*
 * Parcelable record of nine fields. writeToParcel writes each field under its own numbered header
 * inside one enclosing object header. Reading back goes through the CREATOR built by
 * ParcelCreatorFactory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusRecord extends AbstractParcelable {

    public static final Parcelable.Creator<StatusRecord> CREATOR = new ParcelCreatorFactory(28);
    public final int versionCode;
    public final int typeId;

    /**
     * Takes the values in the same order as their field numbers 1 to 9 in writeToParcel.
     */
    public StatusRecord(int versionCode, int typeId, int level, long startTime, long endTime, String title, String description, int priority, int flags) {
        this.versionCode = versionCode;
        this.typeId = typeId;
        this.level = level;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.description = description;
        this.priority = priority;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // start is kept for finishObjectHeader, the last call, so every field write must stay
        // between the two.
        int start = AbstractMessageCollection.beginObjectHeader(parcel, 20293);
        // Each fixed-size field is preceded by a header with its field number and size, 4 before
        // ints and 8 before longs.
        AbstractMessageCollection.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        AbstractMessageCollection.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.typeId);
        AbstractMessageCollection.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.level);
        AbstractMessageCollection.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.startTime);
        AbstractMessageCollection.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.endTime);
        // Strings go through writeString with their field number and get no separate size header
        // here.
        AbstractMessageCollection.writeString(parcel, 6, this.title);
        AbstractMessageCollection.writeString(parcel, 7, this.description);
        AbstractMessageCollection.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.priority);
        AbstractMessageCollection.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.flags);
        AbstractMessageCollection.finishObjectHeader(parcel, start);
    }

    public final int flags;
    public final int level;
    public final long startTime;
    public final long endTime;
    public final String title;
    public final String description;
    public final int priority;
}
