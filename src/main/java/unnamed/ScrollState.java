/*
 * Mutable holder of a RecyclerView with position, offset, count and visibility flag; no behaviour.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState {
    public RecyclerView recyclerView;
    public int position;
    public int offset;
    public int count = 0;
    public boolean visible = false;
}
