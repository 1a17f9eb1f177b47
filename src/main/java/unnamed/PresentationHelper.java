package unnamed;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;

/**
 * The preview shown on a presentation display, in one of the presentation modes.
 */
public class PresentationHelper extends Presentation {
    public boolean active;
    public int mode;

    public PresentationHelper(Context context, Display display) {
        super(context, display);
    }

    public void applyMode(int mode) {
        this.mode = mode;
    }
}
