/*
 * Obtains the sun.misc.Unsafe instance reflectively by returning the first declared field value of
 * Unsafe that is an Unsafe, or null; run exposes this as a privileged action.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
  public static Unsafe getUnsafe() throws IllegalAccessException {
    for (Field f : Unsafe.class.getDeclaredFields()) {
      f.setAccessible(true);
      Object x = f.get(null);
      if (Unsafe.class.isInstance(x)) { return Unsafe.class.cast(x); }

    }
    return null;
  }

  @Override
  public final Object run() throws IllegalAccessException {
    return getUnsafe();
  }
}
