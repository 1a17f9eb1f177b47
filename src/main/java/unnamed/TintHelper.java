/*
 * Draws a SeekBar's tick marks itself instead of leaving them to the framework. loadFromAttributes
 * reads the tickMark attribute into drawable and clears the framework's copy. draw, called with
 * the view's canvas, stamps that drawable at every step from min to max across the padded track.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Draws TintSeekBar's tick marks: one tick drawable at each step of the track.
 */
public final class TintHelper {
    public final SeekBar view;
    public Drawable drawable;

    public TintHelper(SeekBar view) {
        this.view = view;
    }

    // The tick mark comes from the view's own attributes; the framework's copy is dropped so the
    // ticks are drawn once, here.
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = this.view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.tickMark}, defStyleAttr, 0);
        try {
            Drawable tick = a.getDrawable(0);
            if (tick != null) {
                this.view.setTickMark(null);
                // The callback lets the drawable ask the view to redraw itself when it animates or
                // changes.
                tick.setCallback(this.view);
                if (tick.isStateful()) {
                    // A stateful tick starts out matching the view's current state, such as
                    // pressed or disabled.
                    tick.setState(this.view.getDrawableState());
                }
                this.drawable = tick;
            }
        } finally {
            // Recycled in finally, so the TypedArray goes back to the pool even if reading the
            // drawable throws.
            a.recycle();
        }
        this.view.invalidate();
    }

    public void draw(Canvas canvas) {
        Drawable tick = this.drawable;
        int steps = this.view.getMax() - this.view.getMin();
        // One step or fewer draws nothing; e.g. min 0 and max 1 gives steps 1, and no ticks are
        // shown.
        if (tick == null || steps <= 1) {
            return;
        }
        int w = tick.getIntrinsicWidth();
        int h = tick.getIntrinsicHeight();
        // A drawable without an intrinsic size (a negative value) gets a 2x2 box centred on the
        // origin.
        int halfW = w >= 0 ? w / 2 : 1;
        int halfH = h >= 0 ? h / 2 : 1;
        tick.setBounds(-halfW, -halfH, halfW, halfH);
        // Example: width 300, padding 10 on each side, min 0, max 4 gives a spacing of 280 / 4 =
        // 70, so ticks fall at x 10, 80, 150, 220 and 290 (steps + 1 ticks).
        float spacing = (this.view.getWidth() - this.view.getPaddingLeft() - this.view.getPaddingRight()) / (float) steps;
        // Saving and then restoring to the count undoes the translations, so later drawing on the
        // canvas is not shifted.
        int saved = canvas.save();
        canvas.translate(this.view.getPaddingLeft(), this.view.getHeight() / 2f);
        for (int i = 0; i <= steps; i++) {
            tick.draw(canvas);
            canvas.translate(spacing, 0f);
        }
        canvas.restoreToCount(saved);
    }
}
