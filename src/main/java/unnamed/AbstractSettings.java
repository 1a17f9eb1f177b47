/*
 * Abstract binder stub whose constructor passes zero to its superclass.
 */
package unnamed;

public abstract class AbstractSettings extends BinderStub implements BinderInterface {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
   }

   protected AbstractSettings() {
      super(0);
   }
}
