/*
 * Sorted map that keeps up to 16 entries in a key-ordered list and puts further entries in a
 * TreeMap overflow whose keys sort above every list key. Lookups binary-search the list first and
 * then try the overflow. An insert into a full list pushes the list's largest entry into overflow,
 * and a removal from the list pulls the smallest overflow entry back. Maps from createEmpty start
 * with shared empty collections that are replaced on first write, and every write first passes
 * checkMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

// Internal map implementation that is tuned for minimal memory overhead in the common case
// and exposes a minimal amount of functionality beyond the Map interface.
public final class SmallSortedMap extends AbstractMap {

  /**
   * Flag value passed when the cached entry set is created.
   */
  public static final int NO_FLAGS = 0;

  /**
   * When true, checkMutable makes every write throw UnsupportedOperationException.
   */
  public boolean isImmutable;

  /**
   * Entries sorted by key, at most 16 of them; this stays the shared empty list until the first
   * insert replaces it with an ArrayList of capacity 16.
   */
  public List entryList;

  /**
   * Entries that did not fit in the list; this is an empty placeholder until getOverflowMap
   * installs a TreeMap and sets descendingMap to match.
   */
  public Map overflowMap;

  public volatile SortedMapEntrySet entrySetCache;
  public Map descendingMap;

  public static SmallSortedMap createEmpty() {
    SmallSortedMap map = new SmallSortedMap();
    map.entryList = Collections.EMPTY_LIST;
      map.descendingMap = map.overflowMap = Collections.emptyMap();
    return map;
  }

  @Override
  public int size() {
    return entryList.size() + overflowMap.size();
  }

  public Map.Entry getEntryAt(int index) {
    return (Map.Entry) this.entryList.get(index);
  }

  public int binarySearch(Comparable key) {
    // size holds the last index, the high bound of the search. The last key is checked first, so
    // keys added in ascending order cost one comparison. With keys [2,5,9], searching 12 compares
    // against 9 and returns -(2+2) = -4, which decodes to insertion point 3.
    int size = entryList.size() - 1;
    if (size >= 0) {
        int cmp = key.compareTo(((SortedMapEntry)entryList.get(size)).key);
        if (cmp > 0) {
            return -(size + 2);
        } else if (cmp == 0) {
          return size;
        }
    }
    int low = 0;
    while (low <= size) {
      int mid = (low + size) / 2;
      int cmp = key.compareTo(((SortedMapEntry)entryList.get(mid)).key);
      if (cmp < 0) {
        size = mid - 1;
      } else if (cmp > 0) {
        low = mid + 1;
      } else {
        return mid;
      }
    }
    // On a miss this returns -(insertionPoint + 1). Searching 4 in [2,5,9] narrows to low 1 and
    // returns -2, which callers decode with -(i + 1) back to 1.
    return -(low + 1);
  }

  public Set getOverflowEntrySet() {
    return this.overflowMap.isEmpty() ? Collections.EMPTY_SET : overflowMap.entrySet();
  }

  @Override
  public void clear() {
    this.checkMutable();
    if (!entryList.isEmpty()) {
      entryList.clear();
    }
    if (!overflowMap.isEmpty()) {
        overflowMap.clear();
    }
  }

  @Override
  public boolean containsKey(Object key) {
    Comparable comparableKey = (Comparable) key;
    // The overflow map is consulted only after a miss in the list.
    return binarySearch(comparableKey) >= 0 || overflowMap.containsKey(comparableKey);
  }

  @Override
  public Set entrySet() {
    if (entrySetCache == null) {
      entrySetCache = new SortedMapEntrySet(this, NO_FLAGS);
    }
    return entrySetCache;
  }

  @Override
  @SuppressWarnings("ReferenceEquality")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Other map types fall back to AbstractMap's entry-by-entry comparison.
    if (!(object instanceof SmallSortedMap)) {
      return super.equals(object);
    }

    SmallSortedMap other = (SmallSortedMap) object;
    int mySize = size();
    if (mySize != other.size()) {
      return false;
    }

    int numArrayEntries = entryList.size();
    // The sizes match but the entries are split differently between list and overflow, so
    // positions cannot be compared and the entry sets are compared instead.
    if (numArrayEntries != other.entryList.size()) {
      return ((AbstractSet) entrySet()).equals(other.entrySet());
    }

    // Both lists are sorted and the same length, so entries can be compared pairwise by index.
    for (int i = 0; i < numArrayEntries; i++) {
      if (!getEntryAt(i).equals(other.getEntryAt(i))) {
        return false;
      }
    }
    // The remaining entries sit in overflow and are compared as maps.
    if (numArrayEntries != mySize) {
        return overflowMap.equals(other.overflowMap);
    }
    return true;
  }

  @Override
  public Object get(Object key) {
    Comparable comparableKey = (Comparable) key;
    int i = binarySearch(comparableKey);
    if (i >= 0) {
      return ((SortedMapEntry) entryList.get(i)).value;
    }
      return overflowMap.get(comparableKey);
  }

  @Override
  public int hashCode() {
    // Sums the list entries' hashes, then adds the overflow map's hash, which is itself a sum over
    // its entries.
    int h = 0;
    int listSize = entryList.size();
    for (int i = 0; i < listSize; i++) {
      h += ((SortedMapEntry) entryList.get(i)).hashCode();
    }
    int mapSize = overflowMap.size();
    if (mapSize > 0) {
      h += overflowMap.hashCode();
    }
    return h;
  }

  @Override
  public Object put(Object key, Object value) {
    return putInternal((Comparable) key, value);
  }

  @Override
  public Object remove(Object key) {
    this.checkMutable();
    Comparable comparableKey = (Comparable) key;
    int i = binarySearch(comparableKey);
    if (i >= 0) {
      return removeAt(i);
    }
    // The overflow removal is skipped when the overflow is empty, which includes the empty
    // placeholder.
    return overflowMap.isEmpty() ? null : overflowMap.remove(comparableKey);
  }

  public void checkMutable() {
    if (this.isImmutable) {
      throw new UnsupportedOperationException();
    }
  }


  public Object removeAt(int index) {
    this.checkMutable();
    Object removed = ((SortedMapEntry) entryList.remove(index)).value;
    if (!this.overflowMap.isEmpty()) {
      // Move the first overflow entry into the array
      Iterator it = getOverflowMap().entrySet().iterator();
      Map.Entry entry = (Map.Entry)it.next();
      // Appending keeps the list sorted, because the smallest overflow key is above every list
      // key. Removing from a full list of 16 refills the 16th slot from the overflow.
      entryList.add(new SortedMapEntry(this, (Comparable)entry.getKey(), entry.getValue()));
      it.remove();
    }
    return removed;
  }


  public SortedMap getOverflowMap() {
    this.checkMutable();
    // The first time overflow is needed, the empty placeholder is replaced with a TreeMap, and
    // descendingMap becomes that TreeMap's reverse view.
    if (overflowMap.isEmpty() && !(overflowMap instanceof TreeMap)) {
      TreeMap map = new TreeMap();
        overflowMap = map;
        descendingMap = map.descendingMap();
    }
    return (SortedMap) overflowMap;
  }


  public Object putInternal(Comparable key, Object value) {
    this.checkMutable();
    int i = binarySearch(key);
    if (i >= 0) {
      // The key is already in the list, so its value is replaced in place and the previous value
      // is returned.
      return ((SortedMapEntry) entryList.get(i)).setValue(value);
    }
    checkMutable();
    if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
      entryList = new ArrayList(16);
    }

    // Decodes binarySearch's miss. For example, -17 gives 16, meaning the key sorts after a full
    // list and goes straight to overflow, which returns any earlier value.
    int insertionPoint = -(i + 1);
    if (insertionPoint >= 16) {
      return getOverflowMap().put(key, value);
    }
    // A full list sheds its largest entry to overflow before the insert, so the list never exceeds
    // 16 entries. New list entries return null.
    if (entryList.size() == 16) {
      SortedMapEntry lastEntryInArray = (SortedMapEntry)entryList.remove(16 - 1);
        getOverflowMap().put(lastEntryInArray.key, lastEntryInArray.value);
    }
    entryList.add(insertionPoint, new SortedMapEntry(this, key, value));
    return null;
  }
}
