/*
 * Set view over an ArrayMapViews store, acting as its entry set when kind is 0 and as its key set
 * for any other kind. Column 0 of the store holds keys and column 1 holds values, read by index
 * through valueAt. Reads, clearing and removal go straight to the store. The entry view adds only
 * through addAll, and the key view removes but never adds. Every view holds the same store
 * reference, so a change made through one shows in the others.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class CollectionView implements Set {
   /**
    * 0 selects entry-set behaviour; any other value selects key-set behaviour.
    */
   public final int kind;
   public final ArrayMapViews map;

   public CollectionView(ArrayMapViews map, int kind) {
      this.kind = kind;
      this.map = map;
   }

   @Override
   public final boolean add(Object item) {
      switch(this.kind) {
      case 0:
         // The cast still runs, so an item that is not an entry throws ClassCastException before
         // UnsupportedOperationException.
         Map.Entry entry = (Map.Entry)item;
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final boolean addAll(Collection items) {
      switch(this.kind) {
      case 0:
         ArrayMapViews views = this.map;
         // The result compares sizes before and after, so it is true only when the count changed;
         // a call that leaves the count equal returns false.
         int oldSize = views.size();
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            // A nonzero mode sends only the key to the set-style backing, so the entry's value is
            // dropped.
            if (views.mode != 0) {
               ((SetBacking)views.backing).add(key);
            } else {
               ((HashMapBacking)views.backing).put(key, value);
            }
         }

         if (oldSize != views.size()) {
            return true;
         }

         return false;
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void clear() {
      ArrayMapViews views;
      switch(this.kind) {
      case 0:
         views = this.map;
         views.clearEntries();
         return;
      default:
         views = this.map;
         views.clearEntries();
      }
   }

   @Override
   public final boolean contains(Object item) {
      switch(this.kind) {
      case 0:
         if (!(item instanceof Map.Entry)) {
            return false;
         } else {
            Map.Entry entry = (Map.Entry)item;
            // An entry matches only if its key is present and the stored value equals the entry's
            // value, with null matching only null. Example: store {a=1}; entry (a,1) is contained,
            // while (a,2) and (b,1) are not.
            int index = this.map.indexOf(entry.getKey());
            if (index < 0) {
               return false;
            } else {
               Object stored = this.map.valueAt(index, 1);
               Object value = entry.getValue();
               return stored == value || stored != null && stored.equals(value);
            }
         }
      default:
         if (this.map.indexOf(item) >= 0) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final boolean containsAll(Collection items) {
      Iterator iterator;
      switch(this.kind) {
      case 0:
         iterator = items.iterator();

         while(iterator.hasNext()) {
            if (!this.contains(iterator.next())) {
               return false;
            }
         }

         return true;
      default:
         // The key view checks membership through the map form of the store instead of indexOf.
         Map backingMap = this.map.asMap();
         iterator = items.iterator();

         while(iterator.hasNext()) {
            if (!backingMap.containsKey(iterator.next())) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public final boolean equals(Object other) {
      switch(this.kind) {
      case 0:
         return ArrayMapViews.equalsImpl(this, other);
      default:
         return ArrayMapViews.equalsImpl(this, other);
      }
   }

   @Override
   public final int hashCode() {
      ArrayMapViews views;
      int hash;
      int index;
      Object key;
      Object value;
      switch(this.kind) {
      case 0:
         views = this.map;
         hash = 0;

         // Sums key hash XOR value hash over all entries, with null counting as 0, so the order of
         // entries does not matter. Example: a single entry (null, "a") gives 0 ^ 97 = 97.
         for(index = views.size() - 1; index >= 0; --index) {
            key = views.valueAt(index, 0);
            value = views.valueAt(index, 1);
            int keyHash;
            if (key == null) {
               keyHash = 0;
            } else {
               keyHash = key.hashCode();
            }

            int valueHash;
            if (value == null) {
               valueHash = 0;
            } else {
               valueHash = value.hashCode();
            }

            hash += keyHash ^ valueHash;
         }

         return hash;
      default:
         views = this.map;
         hash = 0;

         // The key view hash is the sum of the key hashes, with null counting as 0.
         for(index = views.size() - 1; index >= 0; --index) {
            key = views.valueAt(index, 0);
            int keyHash;
            if (key == null) {
               keyHash = 0;
            } else {
               keyHash = key.hashCode();
            }

            hash += keyHash;
         }

         return hash;
      }
   }

   @Override
   public final boolean isEmpty() {
      ArrayMapViews views;
      switch(this.kind) {
      case 0:
         views = this.map;
         if (views.size() == 0) {
            return true;
         }

         return false;
      default:
         views = this.map;
         if (views.size() == 0) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final Iterator iterator() {
      ArrayMapViews views;
      switch(this.kind) {
      case 0:
         views = this.map;
         // Entries come from EntryIterator, and keys come from ColumnIterator over column 0.
         return new EntryIterator(views);
      default:
         views = this.map;
         return new ColumnIterator(views, 0);
      }
   }

   @Override
   public final boolean remove(Object item) {
      ArrayMapViews views;
      int index;
      switch(this.kind) {
      case 0:
         // Removal through the entry view is unsupported; remove, removeAll, retainAll and both
         // toArray forms all throw for kind 0.
         throw new UnsupportedOperationException();
      default:
         views = this.map;
         // Looks the key up, then removes by position; an absent key returns false and leaves the
         // store unchanged.
         index = views.indexOf(item);
         if (index >= 0) {
            views.removeAt(index);
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final boolean removeAll(Collection items) {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         Map backingMap = this.map.asMap();
         int oldSize = backingMap.size();

         Object item;
         // Each item is removed through the map form, and items that are not present change
         // nothing; the result reports only whether the size changed.
         for(Iterator iterator = items.iterator(); iterator.hasNext(); backingMap.remove(item)) {
            item = iterator.next();
         }

         if (oldSize != backingMap.size()) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final boolean retainAll(Collection items) {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         Map backingMap = this.map.asMap();
         int oldSize = backingMap.size();
         // Keys are removed through the key-set iterator while walking it. contains runs on the
         // given collection once per key, so the cost depends on that collection's type.
         Iterator iterator = backingMap.keySet().iterator();

         while(iterator.hasNext()) {
            Object key = iterator.next();
            if (!items.contains(key)) {
               iterator.remove();
            }
         }

         if (oldSize != backingMap.size()) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final int size() {
      ArrayMapViews views;
      switch(this.kind) {
      case 0:
         views = this.map;
         return views.size();
      default:
         views = this.map;
         return views.size();
      }
   }

   @Override
   public final Object[] toArray() {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         ArrayMapViews views = this.map;
         // Copies the keys in index order into a new array sized to the current count.
         int count = views.size();
         Object[] result = new Object[count];

         for(int index = 0; index < count; ++index) {
            result[index] = views.valueAt(index, 0);
         }

         return result;
      }
   }

   @Override
   public final Object[] toArray(Object[] array) {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         // Filling or replacing the caller's array is left to the store's column-0 copy.
         return this.map.toArrayOf(0, array);
      }
   }
}
