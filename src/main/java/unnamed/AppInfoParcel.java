/*
 * Holds a fixed snapshot of app and measurement settings and writes it into a Parcel as one record
 * of fields, each tagged with a numeric id. The first constructor checks appId and turns an empty
 * gmpAppId into null. The second assigns every argument as given, in a different order.
 * writeToParcel writes the fields in ascending id order, never uses ids 13, 17, 19, 20, 24 or 33,
 * and leaves out consentFlag and userProperties when they are null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppInfoParcel extends AbstractParcelable {
   /**
    * Static Creator that Parcelable requires; it is a shared ParcelCreator built with the argument
    * 23.
    */
   public static final Parcelable.Creator<AppInfoParcel> CREATOR = new ParcelCreator(23);
   public final String appId;
   public final String gmpAppId;
   public final String appInstanceId;
   /**
    * Sits fourth in the first constructor and tenth in the second, but is written as field 11,
    * between analyticsEnabled and firebaseInstanceId.
    */
   public final long firstOpenTimestamp;
   public final String appVersion;
   public final long creationTimestamp;
   public final long lastActivityTimestamp;
   public final String installerPackage;
   public final boolean measurementEnabled;
   public final boolean analyticsEnabled;
   public final String firebaseInstanceId;
   public final long sessionTimeout;
   public final int sessionCount;
   public final boolean adsIdCollected;
   public final boolean consentGranted;
   /**
    * Boxed so that null can mean unset; writeToParcel then writes no field 21 at all rather than a
    * false value.
    */
   public final Boolean consentFlag;
   public final long eventCount;
   /**
    * Raw List passed straight to writeStringList as field 23; when it is null, that field is left
    * out.
    */
   public final List userProperties;
   public final String deepLinkUrl;
   public final String resettableId;
   public final String remoteConfigVersion;
   public final boolean trackingEnabled;
   public final long lastLoginTimestamp;
   public final int flagCount;
   public final String userAgent;
   public final int batchIndex;
   public final long uploadTimestamp;
   public final String locale;
   public final String timezone;
   public final long firstInstallTimestamp;
   public final int schemaVersion;

   /**
    * Checking constructor; note the argument order, with firstOpenTimestamp right after
    * appInstanceId, because several neighbouring arguments are long or String and a swap would
    * still compile.
    */
   public AppInfoParcel(String appId, String gmpAppId, String appInstanceId, long firstOpenTimestamp, String appVersion, long creationTimestamp, long lastActivityTimestamp, String installerPackage, boolean measurementEnabled, boolean analyticsEnabled, String firebaseInstanceId, long sessionTimeout, int sessionCount, boolean adsIdCollected, boolean consentGranted, Boolean consentFlag, long eventCount, List userProperties, String deepLinkUrl, String resettableId, String remoteConfigVersion, boolean trackingEnabled, long lastLoginTimestamp, int flagCount, String userAgent, int batchIndex, long uploadTimestamp, String locale, String timezone, long firstInstallTimestamp, int schemaVersion) {
      // appId goes through Preconditions.checkNotEmpty before anything is stored.
      Preconditions.checkNotEmpty(appId);
      this.appId = appId;
      String checkedGmpAppId = gmpAppId;
      // An empty gmpAppId is stored as null, so "" and null give the same object; for example ""
      // becomes null in this.gmpAppId.
      if (TextUtils.isEmpty(gmpAppId)) {
         checkedGmpAppId = null;
      }

      this.gmpAppId = checkedGmpAppId;
      this.appInstanceId = appInstanceId;
      this.firstOpenTimestamp = firstOpenTimestamp;
      this.appVersion = appVersion;
      this.creationTimestamp = creationTimestamp;
      this.lastActivityTimestamp = lastActivityTimestamp;
      this.installerPackage = installerPackage;
      this.measurementEnabled = measurementEnabled;
      this.analyticsEnabled = analyticsEnabled;
      this.firebaseInstanceId = firebaseInstanceId;
      this.sessionTimeout = sessionTimeout;
      this.sessionCount = sessionCount;
      this.adsIdCollected = adsIdCollected;
      this.consentGranted = consentGranted;
      this.consentFlag = consentFlag;
      this.eventCount = eventCount;
      this.userProperties = userProperties;
      this.deepLinkUrl = deepLinkUrl;
      this.resettableId = resettableId;
      this.remoteConfigVersion = remoteConfigVersion;
      this.trackingEnabled = trackingEnabled;
      this.lastLoginTimestamp = lastLoginTimestamp;
      this.flagCount = flagCount;
      this.userAgent = userAgent;
      this.batchIndex = batchIndex;
      this.uploadTimestamp = uploadTimestamp;
      this.locale = locale;
      this.timezone = timezone;
      this.firstInstallTimestamp = firstInstallTimestamp;
      this.schemaVersion = schemaVersion;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Opens the outer record; the returned value is passed to finishVariableData after the last
      // field, so every field write must fall between those two calls.
      int header = AbstractMessageCollection.beginVariableData(parcel, 20293);
      // Strings go through writeString, which takes the field id and the value with no explicit
      // size.
      AbstractMessageCollection.writeString(parcel, 2, this.appId);
      AbstractMessageCollection.writeString(parcel, 3, this.gmpAppId);
      AbstractMessageCollection.writeString(parcel, 4, this.appInstanceId);
      AbstractMessageCollection.writeString(parcel, 5, this.appVersion);
      // Fixed-size fields are a header holding the field id and the byte size (8 for a long, 4 for
      // an int or boolean), followed at once by the raw value.
      AbstractMessageCollection.writeHeader(parcel, 6, 8);
      parcel.writeLong(this.creationTimestamp);
      AbstractMessageCollection.writeHeader(parcel, 7, 8);
      parcel.writeLong(this.lastActivityTimestamp);
      AbstractMessageCollection.writeString(parcel, 8, this.installerPackage);
      AbstractMessageCollection.writeHeader(parcel, 9, 4);
      // Booleans are written as the int 1 or 0 under a size-4 header.
      parcel.writeInt(this.measurementEnabled ? 1 : 0);
      AbstractMessageCollection.writeHeader(parcel, 10, 4);
      parcel.writeInt(this.analyticsEnabled ? 1 : 0);
      AbstractMessageCollection.writeHeader(parcel, 11, 8);
      // The parcel follows field-id order, not constructor order, so this timestamp comes after
      // the two boolean fields.
      parcel.writeLong(this.firstOpenTimestamp);
      AbstractMessageCollection.writeString(parcel, 12, this.firebaseInstanceId);
      AbstractMessageCollection.writeHeader(parcel, 14, 8);
      parcel.writeLong(this.sessionTimeout);
      AbstractMessageCollection.writeHeader(parcel, 15, 4);
      parcel.writeInt(this.sessionCount);
      AbstractMessageCollection.writeHeader(parcel, 16, 4);
      parcel.writeInt(this.adsIdCollected ? 1 : 0);
      AbstractMessageCollection.writeHeader(parcel, 18, 4);
      parcel.writeInt(this.consentGranted ? 1 : 0);
      // Local copy of consentFlag; if it is null, neither a header nor a value is written for
      // field 21.
      Boolean consent = this.consentFlag;
      if (consent != null) {
         AbstractMessageCollection.writeHeader(parcel, 21, 4);
         parcel.writeInt(consent.booleanValue() ? 1 : 0);
      }

      AbstractMessageCollection.writeHeader(parcel, 22, 8);
      parcel.writeLong(this.eventCount);
      List properties = this.userProperties;
      if (properties != null) {
         // Unlike the string fields, the list is framed with its own begin and finish pair around
         // writeStringList, nested inside the outer record.
         int propertiesHeader = AbstractMessageCollection.beginVariableData(parcel, 23);
         parcel.writeStringList(properties);
         AbstractMessageCollection.finishVariableData(parcel, propertiesHeader);
      }

      AbstractMessageCollection.writeString(parcel, 25, this.deepLinkUrl);
      AbstractMessageCollection.writeString(parcel, 26, this.resettableId);
      AbstractMessageCollection.writeString(parcel, 27, this.remoteConfigVersion);
      AbstractMessageCollection.writeHeader(parcel, 28, 4);
      parcel.writeInt(this.trackingEnabled ? 1 : 0);
      AbstractMessageCollection.writeHeader(parcel, 29, 8);
      parcel.writeLong(this.lastLoginTimestamp);
      AbstractMessageCollection.writeHeader(parcel, 30, 4);
      // flagCount and batchIndex are plain ints under size-4 headers, with no 1-or-0 conversion.
      parcel.writeInt(this.flagCount);
      AbstractMessageCollection.writeString(parcel, 31, this.userAgent);
      AbstractMessageCollection.writeHeader(parcel, 32, 4);
      parcel.writeInt(this.batchIndex);
      // Id 33 is skipped, so uploadTimestamp follows batchIndex (32) directly as field 34.
      AbstractMessageCollection.writeHeader(parcel, 34, 8);
      parcel.writeLong(this.uploadTimestamp);
      AbstractMessageCollection.writeString(parcel, 35, this.locale);
      AbstractMessageCollection.writeString(parcel, 36, this.timezone);
      AbstractMessageCollection.writeHeader(parcel, 37, 8);
      parcel.writeLong(this.firstInstallTimestamp);
      AbstractMessageCollection.writeHeader(parcel, 38, 4);
      parcel.writeInt(this.schemaVersion);
      // Closes the outer record with the header saved at the start; this must remain the final
      // write of the method.
      AbstractMessageCollection.finishVariableData(parcel, header);
   }

   /**
    * Constructor with no checks: appId is not checked, an empty gmpAppId is kept as is,
    * firstOpenTimestamp follows analyticsEnabled, and userProperties must be an ArrayList.
    */
   public AppInfoParcel(String appId, String gmpAppId, String appInstanceId, String appVersion, long creationTimestamp, long lastActivityTimestamp, String installerPackage, boolean measurementEnabled, boolean analyticsEnabled, long firstOpenTimestamp, String firebaseInstanceId, long sessionTimeout, int sessionCount, boolean adsIdCollected, boolean consentGranted, Boolean consentFlag, long eventCount, ArrayList userProperties, String deepLinkUrl, String resettableId, String remoteConfigVersion, boolean trackingEnabled, long lastLoginTimestamp, int flagCount, String userAgent, int batchIndex, long uploadTimestamp, String locale, String timezone, long firstInstallTimestamp, int schemaVersion) {
      this.appId = appId;
      this.gmpAppId = gmpAppId;
      this.appInstanceId = appInstanceId;
      this.firstOpenTimestamp = firstOpenTimestamp;
      this.appVersion = appVersion;
      this.creationTimestamp = creationTimestamp;
      this.lastActivityTimestamp = lastActivityTimestamp;
      this.installerPackage = installerPackage;
      this.measurementEnabled = measurementEnabled;
      this.analyticsEnabled = analyticsEnabled;
      this.firebaseInstanceId = firebaseInstanceId;
      this.sessionTimeout = sessionTimeout;
      this.sessionCount = sessionCount;
      this.adsIdCollected = adsIdCollected;
      this.consentGranted = consentGranted;
      this.consentFlag = consentFlag;
      this.eventCount = eventCount;
      this.userProperties = userProperties;
      this.deepLinkUrl = deepLinkUrl;
      this.resettableId = resettableId;
      this.remoteConfigVersion = remoteConfigVersion;
      this.trackingEnabled = trackingEnabled;
      this.lastLoginTimestamp = lastLoginTimestamp;
      this.flagCount = flagCount;
      this.userAgent = userAgent;
      this.batchIndex = batchIndex;
      this.uploadTimestamp = uploadTimestamp;
      this.locale = locale;
      this.timezone = timezone;
      this.firstInstallTimestamp = firstInstallTimestamp;
      this.schemaVersion = schemaVersion;
   }
}
