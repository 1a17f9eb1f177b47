/*
 * Keeps a TextView's emoji handling in step with one enabled flag. setEnabled stores the flag and
 * then rewrites both the view's transformation method and its input filter array.
 * wrapTransformationMethod wraps or unwraps an EmojiTransformationMethod, and filterInputs adds or
 * strips EmojiInputFilter entries. Both can be called again without stacking wrappers or
 * duplicating filters.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends ContinuationIntercepts {

    public final TextView textView;
    public final EmojiInputFilter filter;
    /**
     * Starts true, so a new helper wraps and adds its filter on the first call to either method.
     */
    public boolean enabled;

    public EmojiTextViewHelper(TextView textView) {
        super(7);
        this.textView = textView;
        this.enabled = true;
        this.filter = new EmojiInputFilter(textView);
    }

    @Override
    public final InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        // When disabled, every EmojiInputFilter is removed, not only this helper's own filter.
        // Example: [A, E, B] marks index 1 and returns [A, B].
        if (!this.enabled) {
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            if (sparseArray.size() == 0) {
                // If there is nothing to strip, the caller's array comes back unchanged and no
                // copy is made.
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length - sparseArray.size()];
            int i2 = 0;
            for (int i3 = 0; i3 < length; i3++) {
                if (sparseArray.indexOfKey(i3) < 0) {
                    inputFilterArr2[i2] = inputFilterArr[i3];
                    i2++;
                }
            }
            return inputFilterArr2;
        }
        int length2 = inputFilterArr.length;
        int i4 = 0;
        // When enabled, the search is by identity for this helper's own filter. A different
        // EmojiInputFilter instance does not count, so this helper's filter is still appended
        // after it.
        while (true) {
            EmojiInputFilter emojiInputFilter = this.filter;
            if (i4 >= length2) {
                int length3 = inputFilterArr.length;
                InputFilter[] inputFilterArr3 = new InputFilter[length3 + 1];
                System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length3);
                inputFilterArr3[length3] = emojiInputFilter;
                return inputFilterArr3;
            } else if (inputFilterArr[i4] == emojiInputFilter) {
                return inputFilterArr;
            } else {
                i4++;
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void updateTransformation(boolean z) {
        // A false argument leaves the view as it is; only true reapplies the wrapping.
        if (z) {
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
        TextView textView = this.textView;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(filterInputs(textView.getFilters()));
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (this.enabled) {
            if (transformationMethod instanceof EmojiTransformationMethod) {
                return transformationMethod;
            }
            // Password transformations are never wrapped, so masking stays in effect while emoji
            // is enabled.
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new EmojiTransformationMethod(transformationMethod);
        } else if (transformationMethod instanceof EmojiTransformationMethod) {
            // Unwraps only one layer, back to the method that the wrapper was built around.
            return ((EmojiTransformationMethod) transformationMethod).delegate;
        } else {
            return transformationMethod;
        }
    }
}
