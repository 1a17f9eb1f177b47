package unnamed;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders stored preset keys ("gpu_preset_105", "wb_preset_3"...) by the number after the last
 * "_", so 1000 sorts after 200; the kind names the preset family (0-4, 8-12). Kind 6 orders
 * sizes, largest area first.
 */
public final class KeyComparator implements Comparator {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 6:
                return Long.compare((long) ((Size) right).getWidth() * ((Size) right).getHeight(), (long) ((Size) left).getWidth() * ((Size) left).getHeight());
            default:
                return Integer.compare(number((String) left), number((String) right));
        }
    }

    public static int number(String key) {
        return Integer.parseInt(key.substring(key.lastIndexOf('_') + 1));
    }
}
