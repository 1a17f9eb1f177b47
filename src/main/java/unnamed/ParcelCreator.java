/*
 * Each call reads one object. It takes the block's end position, loops over fields while the
 * parcel position is before that end, and stores each value by its id in a local. It then checks
 * the read against the end and passes the locals to the parcel class's constructor. The same kind
 * field chooses both the decoded class and the array type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the header-framed parcelables back: one object block, then id/size fields in any order.
 * Kind 15 makes a SettingsParcel, kind 23 an AppInfoParcel. An unknown id is skipped by its size,
 * and an absent field keeps its default.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once at construction; 15 chooses the SettingsParcel path and every other value the
     * AppInfoParcel path, in both methods.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value is the data position where this object's block ends, and both field loops
        // below stop there.
        int end = ParcelUtils2.readObjectHeader(parcel);
        switch (this.kind) {
            case 15: {
                // Fields whose ids never appear keep these values; intervals and weights stay null
                // rather than empty arrays.
                ConnectionSettings settings = null;
                boolean enabled = false;
                boolean autoRetry = false;
                int[] intervals = null;
                int priority = 0;
                int[] weights = null;
                // Each pass reads one header and then the field it introduces. Ids may come in any
                // order, and if one repeats, the later value overwrites the earlier one.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The switch keys only on the low 16 bits of the header, while each reader
                    // still gets the whole header. For example, a header of 0x00080005 selects
                    // case 5.
                    switch ((char) header) {
                        case 1: settings = (ConnectionSettings) ParcelUtils2.readParcelable(parcel, header, ConnectionSettings.CREATOR); break;
                        case 2: enabled = ParcelUtils2.readBoolean(parcel, header); break;
                        case 3: autoRetry = ParcelUtils2.readBoolean(parcel, header); break;
                        case 4: intervals = ParcelUtils2.readIntArray(parcel, header); break;
                        case 5: priority = ParcelUtils2.readInt(parcel, header); break;
                        case 6: weights = ParcelUtils2.readIntArray(parcel, header); break;
                        default: ParcelUtils2.skipUnknownField(parcel, header);
                    }
                }
                // Runs once the loop has reached end, with the same bound, before any object is
                // built from the locals.
                ParcelUtils2.enforceFullyRead(parcel, end);
                // Arguments follow field ids 1 to 6 in order.
                return new SettingsParcel(settings, enabled, autoRetry, intervals, priority, weights);
            }
            // Every kind other than 15 lands here, not only 23, so an unexpected kind still
            // decodes as AppInfoParcel.
            default: {
                // Ids 1, 13, 17, 19, 20, 24 and 33, and any id above 38, have no case below and
                // fall to the default.
                String appId = null, gmpAppId = null, appInstanceId = null, appVersion = null, installerPackage = null;
                String firebaseInstanceId = null, deepLinkUrl = null, resettableId = null, remoteConfigVersion = null;
                String userAgent = null, locale = null, timezone = null;
                long creationTimestamp = 0, lastActivityTimestamp = 0, firstOpenTimestamp = 0, sessionTimeout = 0;
                long eventCount = 0, lastLoginTimestamp = 0, uploadTimestamp = 0, firstInstallTimestamp = 0;
                boolean measurementEnabled = false, analyticsEnabled = false, adsIdCollected = false;
                boolean consentGranted = false, trackingEnabled = false;
                int sessionCount = 0, flagCount = 0, batchIndex = 0, schemaVersion = 0;
                // Absent (null) and false stay apart: id 21 is only written for a non-null flag.
                Boolean consentFlag = null;
                // Filled only by id 23 as a list of strings; it stays null when that id is absent.
                ArrayList userProperties = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: appId = ParcelUtils2.readString(parcel, header); break;
                        case 3: gmpAppId = ParcelUtils2.readString(parcel, header); break;
                        case 4: appInstanceId = ParcelUtils2.readString(parcel, header); break;
                        case 5: appVersion = ParcelUtils2.readString(parcel, header); break;
                        case 6: creationTimestamp = ParcelUtils2.readLong(parcel, header); break;
                        case 7: lastActivityTimestamp = ParcelUtils2.readLong(parcel, header); break;
                        case 8: installerPackage = ParcelUtils2.readString(parcel, header); break;
                        case 9: measurementEnabled = ParcelUtils2.readBoolean(parcel, header); break;
                        case 10: analyticsEnabled = ParcelUtils2.readBoolean(parcel, header); break;
                        case 11: firstOpenTimestamp = ParcelUtils2.readLong(parcel, header); break;
                        case 12: firebaseInstanceId = ParcelUtils2.readString(parcel, header); break;
                        case 14: sessionTimeout = ParcelUtils2.readLong(parcel, header); break;
                        case 15: sessionCount = ParcelUtils2.readInt(parcel, header); break;
                        case 16: adsIdCollected = ParcelUtils2.readBoolean(parcel, header); break;
                        case 18: consentGranted = ParcelUtils2.readBoolean(parcel, header); break;
                        case 21: consentFlag = ParcelUtils2.readBoolean(parcel, header); break;
                        case 22: eventCount = ParcelUtils2.readLong(parcel, header); break;
                        case 23: userProperties = ParcelUtils2.readStringList(parcel, header); break;
                        case 25: deepLinkUrl = ParcelUtils2.readString(parcel, header); break;
                        case 26: resettableId = ParcelUtils2.readString(parcel, header); break;
                        case 27: remoteConfigVersion = ParcelUtils2.readString(parcel, header); break;
                        case 28: trackingEnabled = ParcelUtils2.readBoolean(parcel, header); break;
                        case 29: lastLoginTimestamp = ParcelUtils2.readLong(parcel, header); break;
                        case 30: flagCount = ParcelUtils2.readInt(parcel, header); break;
                        case 31: userAgent = ParcelUtils2.readString(parcel, header); break;
                        case 32: batchIndex = ParcelUtils2.readInt(parcel, header); break;
                        case 34: uploadTimestamp = ParcelUtils2.readLong(parcel, header); break;
                        case 35: locale = ParcelUtils2.readString(parcel, header); break;
                        case 36: timezone = ParcelUtils2.readString(parcel, header); break;
                        case 37: firstInstallTimestamp = ParcelUtils2.readLong(parcel, header); break;
                        case 38: schemaVersion = ParcelUtils2.readInt(parcel, header); break;
                        default: ParcelUtils2.skipUnknownField(parcel, header);
                    }
                }
                ParcelUtils2.enforceFullyRead(parcel, end);
                // Arguments follow ascending field id from 2 to 38, so consentFlag (21) sits
                // between consentGranted (18) and eventCount (22) rather than where it is
                // declared.
                return new AppInfoParcel(appId, gmpAppId, appInstanceId, appVersion, creationTimestamp, lastActivityTimestamp, installerPackage, measurementEnabled, analyticsEnabled, firstOpenTimestamp, firebaseInstanceId, sessionTimeout, sessionCount, adsIdCollected, consentGranted, consentFlag, eventCount, userProperties, deepLinkUrl, resettableId, remoteConfigVersion, trackingEnabled, lastLoginTimestamp, flagCount, userAgent, batchIndex, uploadTimestamp, locale, timezone, firstInstallTimestamp, schemaVersion);
            }
        }
    }

    /**
     * The kind split matches createFromParcel: 15 gives SettingsParcel[size] and any other kind
     * gives AppInfoParcel[size]. As a result, arrays the framework builds hold the same class this
     * creator returns.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 15:
                return new SettingsParcel[size];
            default:
                return new AppInfoParcel[size];
        }
    }
}
