/*
 * A growable list backed by an array. elements holds the capacity and size counts the slots in
 * use. Every mutator first calls ensureMutable, and each successful add, remove or set increments
 * modCount. Index checks go through checkIndex, or an inline range check for insertion, and report
 * the index and the size in the message. truncated copies the live elements into a new array of a
 * caller-given length.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * A shared instance over the zero-length array, built with false passed to the superclass.
     */
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(EMPTY_ARRAY, 0, false);
    public Object[] elements;
    /**
     * Holds size <= elements.length. Slots from size up to the array's length are spare capacity.
     */
    public int size;

    public ObjectArrayList(Object[] objArr, int i, boolean z) {
        super(z);
        this.elements = objArr;
        this.size = i;
    }

    @Override
    public final void add(int n, Object e) {
        this.ensureMutable();
        // n == size is accepted, so inserting at the end works as an append.
        if (n < 0 || n > this.size) {
            MultiRoleComponent.throwIndexOutOfBounds(MathUtils2.formatIndex(n, this.size, "Index:", ", Size:"));
            return;
        }
        Object[] objArr = this.elements;
        // With spare room the tail shifts right by one in place. When the array is full, a new one
        // is sized by DimensionSums.scaledMax from the old length, and the two halves are copied
        // around the gap at n.
        if (this.size < objArr.length) {
            System.arraycopy(objArr, n, objArr, n + 1, this.size - n);
        } else {
            Object[] objArr2 = new Object[DimensionSums.scaledMax(objArr.length, 3, 2, 1, 10)];
            System.arraycopy(this.elements, 0, objArr2, 0, n);
            System.arraycopy(this.elements, n, objArr2, n + 1, this.size - n);
            this.elements = objArr2;
        }
        this.elements[n] = e;
        ++this.size;
        ++this.modCount;
    }

    @Override
    public final TruncatableList truncated(int n) {
        // n is the new capacity, not a new size, and it must be at least size. Example: size 3 and
        // n 10 give a 10-slot array holding the same 3 elements, built with true passed to the
        // superclass.
        if (n < this.size) {
            throw new IllegalArgumentException();
        }
        // n can be 0 only when size is 0, and then the shared empty array is reused.
        Object[] objArr = n == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, n);
        return new ObjectArrayList(objArr, this.size, true);
    }

    public final void checkIndex(int n) {
        if (n < 0 || n >= this.size) {
            MultiRoleComponent.throwIndexOutOfBounds(MathUtils2.formatIndex(n, this.size, "Index:", ", Size:"));
        }
    }

    @Override
    public final Object get(int n) {
        this.checkIndex(n);
        return this.elements[n];
    }

    @Override
    public final Object remove(int n) {
        this.ensureMutable();
        this.checkIndex(n);
        Object object = this.elements[n];
        // Removing the last element needs no shift.
        if (n < this.size - 1) {
            System.arraycopy(this.elements, n + 1, this.elements, n, this.size - n - 1);
        }
        --this.size;
        ++this.modCount;
        return object;
    }

    @Override
    public final Object set(int n, Object e) {
        this.ensureMutable();
        this.checkIndex(n);
        Object[] objArr = this.elements;
        Object object = objArr[n];
        objArr[n] = e;
        ++this.modCount;
        return object;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object e) {
        this.ensureMutable();
        int n = this.size;
        // Growth happens only when every slot is used. The old contents are copied into an array
        // whose length scaledMax returns.
        if (n == this.elements.length) {
            Object[] objArr = this.elements;
            n = DimensionSums.scaledMax(objArr.length, 3, 2, 1, 10);
            this.elements = Arrays.copyOf(objArr, n);
        }
        this.elements[this.size++] = e;
        ++this.modCount;
        return true;
    }

}
