package unnamed;

/**
 * What one measure pass asks and answers: behaviours a (horizontal) and b (vertical), current
 * sizes c and d, measured width e and height f, baseline g and whether there is one (h), whether
 * the solver must run again (i), and the measuring strategy j.
 */
public final class WidgetMeasure {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public int j;
}
