package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import java.util.List;

/**
 * Adapter of the profile/mode spinners: one label per entry, shown in the platform's spinner item.
 */
public final class SpinnerAdapter extends ArrayAdapter {
    public SpinnerAdapter(Object owner, Context context, List labels, int kind) {
        super(context, android.R.layout.simple_spinner_item, labels);
    }
}
