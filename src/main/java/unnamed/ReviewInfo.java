/*
 * Value holder for a PendingIntent and a no-op flag. The intent must be non-null, and equality,
 * hash and string all cover both fields.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfo extends ReviewInfoBase {
  public final PendingIntent pendingIntent;
  public final boolean isNoOp;

  public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
    // Logged, then rejected through throw null, which raises a NullPointerException.
    if (pendingIntent == null) {
      ErrorLogger.log("Null pendingIntent");
      throw null;
    }

    this.pendingIntent = pendingIntent;
    this.isNoOp = isNoOp;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof ReviewInfoBase)) {
      return false;
    }

    // Any ReviewInfoBase is read as a ReviewInfo; the intent must match through equals and the
    // flag through ==.
    ReviewInfo that = (ReviewInfo) (ReviewInfoBase) o;
    PendingIntent thatPendingIntent = that.pendingIntent;
    return this.pendingIntent.equals(thatPendingIntent) && isNoOp == that.isNoOp;
  }

  @Override
  public final int hashCode() {
    // Computes (intent hash ^ 1000003) * 1000003, then XORs 1231 for true or 1237 for false.
    int h1 = ((pendingIntent.hashCode() ^ 1000003) * 1000003 ^ (true != isNoOp ? 1237 : 1231));
    return h1;
  }

  @Override
  public final String toString() {
    String str1 = pendingIntent.toString();
    StringBuilder sb = new StringBuilder();
    sb.append("ReviewInfo{pendingIntent=");
    sb.append(str1);
    sb.append(", isNoOp=");
    sb.append(isNoOp);
    sb.append("}");
    return sb.toString();
  }
}
