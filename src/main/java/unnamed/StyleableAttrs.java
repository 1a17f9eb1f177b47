package unnamed;

import lv.brivirio.mcpro24fps.R;

/**
 * The attribute sets the custom views read from their layout tags.
 */
public final class StyleableAttrs {
    public static final int[] ATTRS = R.styleable.CustomTextView;
    public static final int[] WheelView = R.styleable.WheelView;
    public static final int[] WheelViewHorizontal = R.styleable.WheelViewHorizontal;
}
