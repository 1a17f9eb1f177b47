package unnamed;

/**
 * Measures a layout widget: b(widget, measure) reads the behaviours and sizes in measure and
 * writes the measured results back into it.
 */
public interface WidgetMeasurer {
    void b(ConstraintWidget widget, WidgetMeasure measure);
}
