package unnamed;

public final class ResultSuccess {
    // A job completed with a value keeps that value as its state.
    public static Object unwrap(Object state) {
        return state;
    }
}
