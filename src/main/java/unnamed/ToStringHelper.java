/*
 * Values are chained as nodes after a fixed head node. toString walks from head.next and joins the
 * values with ", ". When nothing has been added after head, the result is "ClassName{}".
 */
package unnamed;

/**
 * Builds "ClassName{value, value}" from the chain of values added after head.
 */
public final class ToStringHelper {
    public final String className;
    public final HolderNode head = new HolderNode(22, false);
    /**
     * tail is the last node in the chain and starts at head, so an empty helper has head as its
     * tail.
     */
    public HolderNode tail = this.head;

    public ToStringHelper(String className) {
        this.className = className;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(this.className).append('{');
        // Empty before the first value so there is no leading comma; values 1 and "a" under class
        // "Foo" give "Foo{1, a}".
        String separator = "";
        for (HolderNode node = this.head.next; node != null; node = node.next) {
            sb.append(separator).append(node.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
