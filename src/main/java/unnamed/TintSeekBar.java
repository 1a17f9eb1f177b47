/*
 * A seek bar that lets a TintHelper draw after the standard bar and keeps the helper's drawable
 * state in step with the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public final class TintSeekBar extends SeekBar {
    public final TintHelper helper;

    public TintSeekBar(Context context, AttributeSet attrs) {
        // The same attribute id is passed to super and to loadFromAttributes, so both resolve
        // attributes against the same default style attribute.
        super(context, attrs, 2130903600);
        ViewCompatHelper.checkTheme(this, getContext());
        this.helper = new TintHelper(this);
        this.helper.loadFromAttributes(attrs, 2130903600);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        TintHelper tintHelper = this.helper;
        View view = tintHelper.view;
        Drawable drawable = tintHelper.drawable;
        // Invalidates only when setState reports an actual change, so unchanged states cause no
        // redraw.
        if (drawable != null && drawable.isStateful() && drawable.setState(view.getDrawableState())) {
            view.invalidateDrawable(drawable);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.helper.drawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        // The helper draws after super, so its output lands over the bar.
        super.onDraw(canvas);
        this.helper.draw(canvas);
    }
}
