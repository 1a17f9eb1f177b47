/*
 * Immutable description of an exception with type, reason, stack frames, an optional cause and an
 * overflow count, giving value-based equals, hashCode and toString. equals compares all five
 * fields, treating reason and causedBy as null-safe, while type and frames must be non-null
 * because they are dereferenced directly.
 */
package unnamed;

import java.util.List;

public final class ExceptionInfo extends ExceptionBase {
   public final String type;
   public final String reason;
   public final List frames;
   public final ExceptionBase causedBy;
   public final int overflowCount;

   public ExceptionInfo(String type, String reason, List frames, ExceptionBase causedBy, int overflowCount) {
      this.type = type;
      this.reason = reason;
      this.frames = frames;
      this.causedBy = causedBy;
      this.overflowCount = overflowCount;
   }

   @Override
   public final String toString() {
      return "Exception{type=" + this.type + ", reason=" + this.reason + ", frames=" + this.frames + ", causedBy=" + this.causedBy + ", overflowCount=" + this.overflowCount + "}";
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof ExceptionBase) {
         ExceptionInfo other = (ExceptionInfo)o;
         String mine = this.type;
         if (mine.equals(other.type)) {
            mine = this.reason;
            boolean same;
            if (mine == null) {
               if (other.reason == null) {
                  same = true;
               } else {
                  same = false;
               }
            } else {
               same = mine.equals(other.reason);
            }

            if (same && this.frames.equals(other.frames)) {
               ExceptionBase cause = this.causedBy;
               if (cause == null) {
                  if (other.causedBy == null) {
                     same = true;
                  } else {
                     same = false;
                  }
               } else {
                  same = cause.equals(other.causedBy);
               }

               if (same && this.overflowCount == other.overflowCount) {
                  return true;
               }

               return false;
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Folds the fields in the order type, reason, frames, causedBy and overflowCount, each step
      // XOR-ing in a field hash and multiplying by 1000003; a null reason or cause contributes 0,
      // so objects equal under equals produce the same hash.
      int hash = (this.type.hashCode() ^ 1000003) * 1000003;
      String reason = this.reason;
      int causeHash = 0;
      int combined;
      if (reason == null) {
         combined = 0;
      } else {
         combined = reason.hashCode();
      }

      combined = (combined ^ hash) * 1000003 ^ this.frames.hashCode();
      ExceptionBase cause = this.causedBy;
      hash = combined * 1000003;
      if (cause != null) {
         causeHash = cause.hashCode();
      }

      return (hash ^ causeHash) * 1000003 ^ this.overflowCount;
   }
}
