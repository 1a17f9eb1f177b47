package unnamed;

import java.util.ArrayList;

/**
 * The sizes kept for one camera id.
 */
public final class SizeGroup {
    public ArrayList sizes;
    // MultiHolder's per-device tables: four size lists (A, C, B, D in its copy()) and a limit.
    public Object owner;
    public final ArrayList primarySizes = new ArrayList();
    public final ArrayList secondarySizes = new ArrayList();
    public final ArrayList primaryAltSizes = new ArrayList();
    public final ArrayList secondaryAltSizes = new ArrayList();
    public android.util.Size limitSize;

    public SizeGroup() {
    }

    public SizeGroup(Object owner) {
        this.owner = owner;
    }
}
