/*
 * Immutable value naming a backend, an optional byte payload and a priority, compared by content.
 * builder() starts a TaggedHolder with the default priority. withPriority copies the name and
 * payload into a fresh builder with a new priority. equals and hashCode compare the payload by its
 * bytes rather than by array identity, and toString renders it as Base64.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {

  /** The target backend name. */
  public final String backendName;

  /** The extra payload; may be null. */
  public final byte[] extras;

  /** The priority. */
  public final Priority priority;

  public TransportContext(String backendName, byte[] extras, Priority priority) {
    this.backendName = backendName;
    this.extras = extras;
    this.priority = priority;
  }

  /** Creates a new builder instance. */
  public static TaggedHolder builder() {
    // The holder's tertiary slot carries the priority and starts at Priority.DEFAULT until a
    // caller replaces it.
    TaggedHolder builder = new TaggedHolder(4);
    builder.tertiary = Priority.DEFAULT;
    return builder;
  }

  /** Creates a new TransportContext with updated priority. */
  public final TransportContext withPriority(Priority priority) {
    TaggedHolder builder = TransportContext.builder();
    builder.setBackendName(this.backendName);
    // A null priority is logged through ErrorLogger and returns null instead of a context or an
    // exception, so callers must check the result.
    if (priority != null) {
      builder.tertiary = priority;
      builder.secondary = this.extras;
      return builder.build();
    } else {
      ErrorLogger.error("Null priority");
      return null;
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportContext) {
      TransportContext that = (TransportContext) o;
      // Arrays.equals makes two contexts with the same payload bytes equal, and two null payloads
      // equal. A null backendName or priority on this side throws NullPointerException here and in
      // hashCode.
      if (backendName.equals(that.backendName)
          && Arrays.equals(extras, that.extras)
          && priority.equals(that.priority)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = ((backendName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(extras)) * 1000003;
    return priority.hashCode() ^ h;
  }

  @Override
  public final String toString() {
    byte[] extras = this.extras;
    // NO_WRAP keeps the Base64 text on one line; a null payload contributes no text between the
    // separators.
    String encoded = extras == null ? "" : Base64.encodeToString(extras, Base64.NO_WRAP);
    return CommonUtils.concatString(new StringBuilder("TransportContext(").append(backendName)
        .append(", ").append(priority).append(", "), encoded, ")");
  }
}
