/*
 * Orders Size objects by how close their width-to-height ratio is to the target ratio, nearest
 * first. Ties are broken by putting the taller size first.
 */
package unnamed;

import android.util.Size;

import java.util.Comparator;

public final class AspectRatioComparator implements Comparator {
    public final double targetRatio;

    public AspectRatioComparator(double targetRatio) {
        this.targetRatio = targetRatio;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        Size size2 = (Size) obj2;
        double ratio = (double) size.getWidth() / size.getHeight();
        double ratio2 = (double) size2.getWidth() / size2.getHeight();
        double d = this.targetRatio;
        // With target 1.5, 640x480 (ratio 1.333, off by 0.167) sorts before 1920x1080 (ratio
        // 1.778, off by 0.278). Equal distances fall back to descending height.
        int compare = Double.compare(Math.abs(ratio - d), Math.abs(ratio2 - d));
        return compare != 0 ? compare : Integer.compare(size2.getHeight(), size.getHeight());
    }
}
