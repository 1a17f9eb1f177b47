/*
 * Holds a message with a repeated list of ConfigItem entries plus name, label and mode fields, and
 * a bitField recording which of name and label were set. The static block builds and registers one
 * default instance, which newBuilder and newBuilderFrom use to make builders and which
 * dynamicMethod returns or describes by operation number. Every method that writes to items first
 * calls ensureItemsMutable, so a list that is not mutable, such as the shared empty list, is
 * replaced before the write.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ConfigMessage extends GeneratedMessage {
   private static final ConfigMessage DEFAULT_INSTANCE;
   private int bitField;
   private TruncatableList items;
   private String name;
   private String label;
   private int mode;

   /**
    * New messages start with the shared empty list and empty strings, so the getters return empty
    * values rather than null until a setter runs.
    */
   public ConfigMessage() {
      this.items = ObjectArrayList.EMPTY_LIST;
      this.name = "";
      this.label = "";
   }

   static {
      ConfigMessage instance = new ConfigMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage.registerDefaultInstance(ConfigMessage.class, instance);
   }

   public static ConfigBuilder newBuilder() {
      return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public static ConfigBuilder newBuilderFrom(ConfigMessage message) {
      BaseListTask builder = DEFAULT_INSTANCE.createBuilder();
      // The given message is merged into a fresh builder, which is then returned as a
      // ConfigBuilder.
      builder.mergeFrom(message);
      return (ConfigBuilder) builder;
   }

   public final void addAllItems(ArrayList values) {
      this.ensureItemsMutable();
      MessageSupport.addAll(values, this.items);
   }

   public final void clearItems() {
      this.items = ObjectArrayList.EMPTY_LIST;
   }

   public final void setName(String value) {
      // getClass throws NullPointerException for a null value before any field changes, so a
      // failed call leaves bitField and name untouched.
      value.getClass();
      // Bit 1 marks name as set and is what hasName tests; setLabel uses bit 2 the same way.
      this.bitField |= 1;
      this.name = value;
   }

   public final void setLabel(String value) {
      value.getClass();
      this.bitField |= 2;
      this.label = value;
   }

   public final void setItems(int index, ConfigItem item) {
      this.ensureItemsMutable();
      this.items.set(index, item);
   }

   public final void addItems(ConfigItem item) {
      this.ensureItemsMutable();
      this.items.add(item);
   }

   public final void ensureItemsMutable() {
      TruncatableList list = this.items;
      // Only a list whose mutable flag is false is replaced; truncated is called with twice the
      // current size, so 3 items ask for 6 and an empty list asks for 0.
      if (!((AbstractList) list).mutable) {
         int size = list.size();
         this.items = list.truncated(size + size);
      }

   }

   @Override
   public final Object dynamicMethod(int method) {
      // Operation numbers map as follows: 1 returns the byte 1, 3 returns a RawMessageInfo, 4 a
      // new message, 5 a new builder and 6 the default instance; 2 and any value outside 1 to 6
      // end in a thrown NullPointerException.
      int op = method - 1;
      if (op != 0) {
         if (op != 2) {
            if (op != 3) {
               if (op != 4) {
                  if (op != 5) {
                     throw null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new ConfigBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new ConfigMessage();
            }
         } else {
            // ConfigItem.class and EnumVerifiers.VERIFIER are passed among the entries that
            // RawMessageInfo receives with the default instance.
            Object[] objects = new Object[]{"", "", ConfigItem.class, "", "", "", EnumVerifiers.VERIFIER};
            ConfigMessage instance = DEFAULT_INSTANCE;
            return new RawMessageInfo(instance, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   /**
    * Returns the internal list itself; once ensureItemsMutable swaps in a new list, a reference
    * obtained earlier no longer tracks items.
    */
   public final List getItemsList() {
      return this.items;
   }

   public final int getItemsCount() {
      return this.items.size();
   }

   public final ConfigItem getItems(int index) {
      return (ConfigItem) this.items.get(index);
   }

   public final boolean hasName() {
      int bits = this.bitField;
      boolean result;
      if ((bits & 1) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final String getName() {
      return this.name;
   }

   public final boolean hasLabel() {
      int bits = this.bitField;
      boolean result;
      if ((bits & 2) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final String getLabel() {
      return this.label;
   }
}
