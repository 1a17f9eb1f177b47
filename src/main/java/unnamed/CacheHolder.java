/*
 * Holds a shared FlagKey and makes loading this class initialize Registry.
 */
package unnamed;

public abstract class CacheHolder {
   public static final FlagKey cache = new FlagKey(16);

   static {
      // Reading a static field of Registry makes the JVM initialize Registry whenever CacheHolder
      // itself is initialized.
      Registry registry = Registry.INSTANCE;
   }
}
