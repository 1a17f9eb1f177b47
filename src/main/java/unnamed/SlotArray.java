/*
 * Allocates two parallel arrays of the given length, one for values and one for context elements.
 */
package unnamed;

public final class SlotArray {

    public final Object[] values;

    public final ContextElement[] tasks;

    public SlotArray(int size, ObjectCodec codec) {
        this.values = new Object[size];
        this.tasks = new ContextElement[size];
    }

}
