/*
 * Holds three install identifiers and compares them by value. The constructor requires
 * crashlyticsInstallId, while the other two fields may be null and are compared and hashed
 * null-safely.
 */
package unnamed;

public final class InstallIds {
   public final String crashlyticsInstallId;
   public final String firebaseInstallationId;
   public final String firebaseAuthenticationToken;

   public InstallIds(String crashlyticsInstallId, String firebaseInstallationId, String firebaseAuthenticationToken) {
      if (crashlyticsInstallId != null) {
         this.crashlyticsInstallId = crashlyticsInstallId;
         this.firebaseInstallationId = firebaseInstallationId;
         this.firebaseAuthenticationToken = firebaseAuthenticationToken;
      } else {
         // A null crashlyticsInstallId is logged and then rejected; throw null raises a
         // NullPointerException.
         ErrorLogger.log("Null crashlyticsInstallId");
         throw null;
      }
   }

   @Override
   public final String toString() {
      return "InstallIds{crashlyticsInstallId=" + this.crashlyticsInstallId + ", firebaseInstallationId=" + this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + "}";
   }

   @Override
   public final int hashCode() {
      // Mixes the fields with 1000003 like ExceptionInfo, but the token hash is XOR-ed in last
      // without a final multiply.
      int hash = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
      String value = this.firebaseInstallationId;
      int tokenHash = 0;
      int combined;
      if (value == null) {
         combined = 0;
      } else {
         combined = value.hashCode();
      }

      value = this.firebaseAuthenticationToken;
      combined = (combined ^ hash) * 1000003;
      if (value != null) {
         tokenHash = value.hashCode();
      }

      // Example with both optional fields null: hash = ((h ^ 1000003) * 1000003) * 1000003 ^ 0,
      // where h is crashlyticsInstallId.hashCode().
      return combined ^ tokenHash;
   }

   @Override
   public final boolean equals(Object o) {
      boolean equal = true;
      if (o == this) {
         return true;
      } else if (o instanceof InstallIds) {
         InstallIds other = (InstallIds)o;
         o = other.crashlyticsInstallId;
         String mine = this.crashlyticsInstallId;
         // Equal only when crashlyticsInstallId matches and both optional fields match, with two
         // nulls counting as a match.
         if (mine.equals(o)) {
            o = other.firebaseInstallationId;
            mine = this.firebaseInstallationId;
            boolean sameInstallation;
            if (mine == null) {
               if (o == null) {
                  sameInstallation = true;
               } else {
                  sameInstallation = false;
               }
            } else {
               sameInstallation = mine.equals(o);
            }

            if (sameInstallation) {
               o = other.firebaseAuthenticationToken;
               mine = this.firebaseAuthenticationToken;
               if (mine == null) {
                  if (o == null) {
                     return equal;
                  }

                  return false;
               }

               return mine.equals(o);
            }
         }

         return false;
      } else {
         return false;
      }
   }
}
