package unnamed;

public final class ElementChecks {
    /**
     * The first n elements must not be null.
     */
    public static Object[] requireNonNullElements(int n, Object[] array) {
        for (int i = 0; i < n; i++) {
            if (array[i] == null) {
                throw new NullPointerException(SizeConfigurator.indexMessage(i, "at index "));
            }
        }
        return array;
    }
}
