/*
 * Wraps a UiState and prints exactly as that state's own toString.
 */
package unnamed;

public final class StateHolder {
   public final UiState state;

   public StateHolder(UiState state) {
      this.state = state;
   }

   @Override
   public final String toString() {
      return this.state.toString();
   }
}
