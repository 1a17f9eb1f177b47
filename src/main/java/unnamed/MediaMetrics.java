/*
 * A message with timestamp, duration, ratio, score, session and source fields, each tracked by one
 * bit of bitField: timestamp 1, session 2, source 4, duration 8, ratio 16 and score 32. Setters
 * store the value and set its bit, clear methods restore the default and unset the bit, and has
 * methods test the bit. The static block creates and registers the default instance that
 * newBuilder, clearSource and dynamicMethod rely on.
 */
package unnamed;

public final class MediaMetrics extends GeneratedMessage {
   private static final MediaMetrics defaultInstance;
   private int bitField;
   private long timestamp;
   private long duration;
   private float ratio;
   private double score;
   private String session;
   private String source;

   /**
    * Strings start empty rather than null, so getSession and getSource never return null for a
    * fresh message.
    */
   public MediaMetrics() {
      this.session = "";
      this.source = "";
   }

   static {
      MediaMetrics instance = new MediaMetrics();
      defaultInstance = instance;
      GeneratedMessage.registerDefaultInstance(MediaMetrics.class, instance);
   }

   public static MediaMetricsBuilder newBuilder() {
      return (MediaMetricsBuilder) defaultInstance.createBuilder();
   }

   public final void setTimestamp(long value) {
      this.bitField |= 1;
      this.timestamp = value;
   }

   public final void setSession(String value) {
      // getClass throws NullPointerException for null before bitField or session changes.
      value.getClass();
      this.bitField |= 2;
      this.session = value;
   }

   public final void setSource(String value) {
      value.getClass();
      this.bitField |= 4;
      this.source = value;
   }

   public final void clearSource() {
      // -5 has every bit set except 4, so only the source flag is cleared; for example 0b1111
      // becomes 0b1011.
      this.bitField &= -5;
      // Takes the default instance's value, so a cleared source equals that of a freshly
      // constructed message.
      this.source = defaultInstance.source;
   }

   public final void setDuration(long value) {
      this.bitField |= 8;
      this.duration = value;
   }

   public final void clearDuration() {
      // -9 clears only bit 8, leaving the other flags as they were.
      this.bitField &= -9;
      this.duration = 0L;
   }

   public final void setScore(double value) {
      this.bitField |= 32;
      this.score = value;
   }

   public final void clearScore() {
      // -33 clears only bit 32, so ratio's bit 16 and the rest are unchanged.
      this.bitField &= -33;
      this.score = 0.0D;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Operation numbers map as follows: 1 returns the byte 1, 3 a RawMessageInfo, 4 a new
      // message, 5 a new builder and 6 the default instance; 2 and any value outside 1 to 6 end in
      // a thrown NullPointerException.
      int op = method - 1;
      if (op != 0) {
         if (op != 2) {
            if (op != 3) {
               if (op != 4) {
                  if (op != 5) {
                     throw null;
                  } else {
                     return defaultInstance;
                  }
               } else {
                  return new MediaMetricsBuilder(defaultInstance);
               }
            } else {
               return new MediaMetrics();
            }
         } else {
            // RawMessageInfo gets these seven entries together with the default instance.
            Object[] objects = new Object[]{"", "", "", "", "", "", ""};
            MediaMetrics instance = defaultInstance;
            return new RawMessageInfo(instance, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   public final boolean hasTimestamp() {
      int bits = this.bitField;
      boolean result;
      if ((bits & 1) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final String getSession() {
      return this.session;
   }

   public final boolean hasSource() {
      int bits = this.bitField;
      boolean result;
      if ((bits & 4) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final String getSource() {
      return this.source;
   }

   public final boolean hasDuration() {
      int bits = this.bitField;
      boolean result;
      if ((bits & 8) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final long getDuration() {
      return this.duration;
   }

   public final boolean hasRatio() {
      int bits = this.bitField;
      boolean result;
      if ((bits & 16) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final float getRatio() {
      return this.ratio;
   }

   public final boolean hasScore() {
      int bits = this.bitField;
      boolean result;
      if ((bits & 32) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final double getScore() {
      return this.score;
   }
}
