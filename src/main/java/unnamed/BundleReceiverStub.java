/*
 * Receives a Bundle over Binder and hands it to a thread blocked in awaitBundle. The value
 * reference is both the storage and the monitor, onBundleReceived stores and notifies, and
 * awaitBundle waits up to a timeout and returns whatever is stored. extractValue then reads the
 * result under key "r" with a checked cast.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleReceiverStub extends SafeParcelBase implements BundleListener {
   public final AtomicReference value = new AtomicReference();
   /**
    * Set under the lock together with the value, so a caller arriving after delivery returns at
    * once instead of waiting.
    */
   public boolean received;

   public BundleReceiverStub() {
      super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply) {
      // Only transaction code 1 is handled; other codes return false.
      if (code == 1) {
         Bundle bundle = (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR);
         ParcelHelper.checkEnd(data);
         this.onBundleReceived(bundle);
         reply.writeNoException();
         return true;
      } else {
         return false;
      }
   }

   /**
    * Returns null for a null bundle or a missing "r" entry; a value of the wrong type is logged
    * with both class names and the ClassCastException is rethrown.
    */
   public static final Object extractValue(Bundle bundle, Class type) {
      if (bundle == null) {
         return null;
      } else {
         Object result = bundle.get("r");
         if (result == null) {
            return null;
         } else {
            try {
               return type.cast(result);
            } catch (ClassCastException e) {
               String expected = type.getCanonicalName();
               String received = result.getClass().getCanonicalName();
               StringBuilder message = new StringBuilder();
               message.append("Unexpected object type. Expected, Received: ");
               message.append(expected);
               message.append(", ");
               message.append(received);
               Log.w("AM", message.toString(), e);
               throw e;
            }
         }
      }
   }

   public final Bundle awaitBundle(long timeoutMillis) {
      AtomicReference lock = this.value;
      synchronized (lock) {
         if (!this.received) {
            try {
               // Object.wait treats a timeout of 0 as no limit.
               lock.wait(timeoutMillis);
            } catch (InterruptedException e) {
               // An interrupt ends the wait and returns null.
               return null;
            }
         }

         // Returns null when the timeout passes before any bundle arrives.
         return (Bundle)this.value.get();
      }
   }

   @Override
   public final void onBundleReceived(Bundle bundle) {
      AtomicReference lock = this.value;
      synchronized (lock) {
         try {
            lock.set(bundle);
            this.received = true;
         } finally {
            // notify is in finally so a waiter is woken even if storing fails.
            this.value.notify();
         }
      }

   }
}
