/*
 * Creates a java.util.logging Logger named after the owner class on the first getLogger call and
 * reuses it afterward. Double-checked locking on a volatile field makes the common path lock-free
 * and ensures only one logger is stored, even under concurrent first calls.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
   public final String name;
   public volatile Logger logger;
   public final EmptySentinel lock = new EmptySentinel();

   public LazyLogger(Class owner) {
      this.name = owner.getName();
   }

   public final Logger getLogger() {
      Logger current = this.logger;
      if (current != null) {
         return current;
      } else {
         synchronized(this.lock) {
            current = this.logger;
            if (current != null) {
               return current;
            } else {
               Logger created = Logger.getLogger(this.name);
               this.logger = created;
               return created;
            }
         }
      }
   }
}
