/*
 * Layout callback that gets the container, four position ints, an ex int and a colors array.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewLayoutListener extends LayoutCallback {
	void onLayout(ViewGroup container, int l, int t, int r, int b, int ex, int[] colors);
}
