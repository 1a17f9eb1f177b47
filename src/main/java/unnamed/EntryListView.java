/*
 * Immutable list of key-value entries read straight from an ArrayMapStorage whose keyValues array
 * interleaves keys and values.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends BaseImmutableList {
   public final ArrayMapStorage source;

   public EntryListView(ArrayMapStorage source) {
      this.source = source;
   }

   @Override
   public final boolean isPartialView() {
      return true;
   }

   @Override
   public final Object get(int index) {
      ArrayMapStorage storage = this.source;
      AbstractMessageCollection.checkIndex(index, storage.count);
      Object[] keyValues = storage.keyValues;
      // Entry i sits at slots 2i and 2i+1, so index 3 reads slots 6 and 7; a null key or value
      // throws.
      int keyIndex = index + index;
      Object key = keyValues[keyIndex];
      Objects.requireNonNull(key);
      Object value = keyValues[keyIndex + 1];
      Objects.requireNonNull(value);
      return new AbstractMap.SimpleImmutableEntry<>(key, value);
   }

   @Override
   public final int size() {
      return this.source.count;
   }
}
