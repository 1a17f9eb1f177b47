package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import java.util.List;

/**
 * Adapter of the profile/mode spinners: one label per entry, shown in the app's spinner item and
 * drop-down item (their text view spinner_text), as the GPU family's adapter shows them.
 */
public final class SpinnerAdapter extends ArrayAdapter {
    public SpinnerAdapter(Object owner, Context context, List labels, int kind) {
        super(context, 2131427402, 2131232100, labels);
    }
}
