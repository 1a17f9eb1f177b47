/*
 * Value listener that hands each indexed float update to its owning dispatcher through the static
 * applyValue.
 */
package unnamed;

public final class OwnerValueListener extends ValueListenerBase {
    public final ValueDispatcher owner;

        public OwnerValueListener(ValueDispatcher owner) {
            super(owner);
            this.owner = owner;
        }

        @Override
        public final void updateValue(int idx, float value) {
            ValueDispatcher.applyValue(owner, idx, value);
        }

    }
