package unnamed;

/**
 * A font family made of font resource files, one weight and italic flag per file.
 */
public final class ResourceFontEntry implements FontEntry {
    public int[] resourceIds;
    public int[] weights;
    public boolean[] italics;
}
