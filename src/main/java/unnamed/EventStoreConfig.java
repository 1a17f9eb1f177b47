/*
 * Holds five immutable event-store limits, with a shared DEFAULT instance, and gives them value
 * semantics: two configs are equal exactly when all five fields match, hashCode mixes the same
 * five fields, and toString lists them in declaration order. Callers read the public final fields
 * directly. The constructor does not validate its arguments, so zero or negative values are stored
 * as given.
 */
package unnamed;

public final class EventStoreConfig {

  /**
   * Worked values: 10485760 is 10 × 1024 × 1024, 604800000 ms is 7 × 24 × 3600 × 1000, and 81920
   * is 80 × 1024.
   */
  public static final EventStoreConfig DEFAULT =
      new EventStoreConfig(
          10485760L /* maxStorageSizeInBytes= 10MB */,
          200 /* loadBatchSize */,
          10000 /* criticalSectionEnterTimeoutMs */,
          604800000L /* eventCleanUpAge= 1 week */,
          81920 /* maxBlobByteSizePerRow= 80KB */);

  public final long maxStorageSizeInBytes;

  public final int loadBatchSize;

  /** Maximum time allowed to enter critical section. */
  public final int criticalSectionEnterTimeoutMs;

  /** Expiration age for events. */
  public final long eventCleanUpAge;

  /** Maximum byte size for a single row. */
  public final int maxBlobByteSizePerRow;

  public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs,
      long eventCleanUpAge, int maxBlobByteSizePerRow) {
    this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    this.loadBatchSize = loadBatchSize;
    this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
    this.eventCleanUpAge = eventCleanUpAge;
    this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventStoreConfig) {
      EventStoreConfig that = (EventStoreConfig) o;
      if (maxStorageSizeInBytes == that.maxStorageSizeInBytes
          && loadBatchSize == that.loadBatchSize
          && criticalSectionEnterTimeoutMs == that.criticalSectionEnterTimeoutMs
          && eventCleanUpAge == that.eventCleanUpAge
          && maxBlobByteSizePerRow == that.maxBlobByteSizePerRow) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long size = this.maxStorageSizeInBytes;
    // Each field is xored in and multiplied by 1000003. The two long fields are first reduced to
    // int by xoring their upper 32 bits into the lower 32, so all 64 bits affect the hash and
    // equal configs hash alike.
    int h = ((((int) (size ^ size >>> 32) ^ 1000003) * 1000003 ^ loadBatchSize) * 1000003
        ^ criticalSectionEnterTimeoutMs) * 1000003;
    long age = this.eventCleanUpAge;
    return maxBlobByteSizePerRow ^ (h ^ (int) (age >>> 32 ^ age)) * 1000003;
  }

  @Override
  public final String toString() {
    // The last field and the closing brace are passed to CommonUtils.concatInt together with the
    // builder rather than appended here.
    return CommonUtils.concatInt(new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=")
        .append(maxStorageSizeInBytes).append(", loadBatchSize=").append(loadBatchSize)
        .append(", criticalSectionEnterTimeoutMs=").append(criticalSectionEnterTimeoutMs)
        .append(", eventCleanUpAge=").append(eventCleanUpAge)
        .append(", maxBlobByteSizePerRow="), maxBlobByteSizePerRow, "}");
  }
}
