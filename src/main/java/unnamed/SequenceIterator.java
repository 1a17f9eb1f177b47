/*
 * Iterates over one of three sources, chosen by a kind code. Kind 0 yields a string's indices as
 * string items, kind 1 yields its characters, and any other kind yields the elements of an indexed
 * list. position counts the items handed out and is the only changing state. remove is not
 * overridden, so it keeps Iterator's default, which throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SequenceIterator implements Iterator {

    public final Object source;
    public int position;
    public final int kind;

    public SequenceIterator(int type, Object source) {
        this.kind = type;
        this.source = source;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        int type = this.kind;
        Object source = this.source;
        switch (type) {
            case 0:
                return this.position < ((StringItem) source).value.length();
            case 1:
                return  position < ((StringItem) source).value.length();
            default:
                // Size is read again on every call, so the end follows the list's current size.
                return  position < ((IndexedList) source).size();
        }
    }

    @Override
    public final Object next() {
        int type = this.kind;
        Object source = this.source;
        switch (type) {
            case 0:
                String storage = ((StringItem) source).value;
                int index = this.position;
                // Past the end, next throws NoSuchElementException without advancing position.
                if (index >= storage.length()) {
                    throw new NoSuchElementException();
                }
                this.position = index + 1;
                // Example: for the value "abc", kind 0 yields "0", "1", "2" and kind 1 yields "a",
                // "b", "c".
                return new StringItem(String.valueOf(index));
            case 1:
                StringItem wrapper = (StringItem) source;
                String storage2 = wrapper.value;
                int index2 = this.position;
                if (index2 >= storage2.length()) {
                    throw new NoSuchElementException();
                }
                this.position = index2 + 1;
                return new StringItem(String.valueOf((wrapper.value).charAt(index2)));
            default: {
                IndexedList list = (IndexedList)source;
                int index3 = this.position;
                if (index3 >= list.size()) {
                    String text = String.valueOf(this.position);
                    // The builder is presized to 21 characters for the fixed prefix plus the
                    // digits of position.
                    throw new NoSuchElementException(new StringBuilder(21 + text.length()).append("Out of bounds index: ").append(this.position).toString());
                }
                this.position = index3 + 1;
                return list.get(index3);
            }
        }
    }

}
