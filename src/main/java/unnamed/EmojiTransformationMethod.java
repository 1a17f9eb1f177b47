package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Wraps a TextView's transformation method while EmojiTextViewHelper is enabled; disabling hands
 * back the delegate.
 */
public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    // No emoji font is ever loaded (EmojiConfigFactory finds no provider), so the text is the
    // delegate's.
    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        return this.delegate != null ? this.delegate.getTransformation(charSequence, view) : charSequence;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
        if (this.delegate != null) {
            this.delegate.onFocusChanged(view, charSequence, focused, direction, rect);
        }
    }
}
