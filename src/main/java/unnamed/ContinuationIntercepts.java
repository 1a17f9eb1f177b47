package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

/**
 * Creates and prepares continuations for a coroutine's first run.
 */
public abstract class ContinuationIntercepts {
    // The text view emoji helper (EmojiTextViewHelper, kind 7) shares this class.
    public ContinuationIntercepts(int kind) {
    }

    public abstract InputFilter[] filterInputs(InputFilter[] inputFilterArr);

    public abstract boolean isEnabled();

    public abstract void updateTransformation(boolean z);

    public abstract void setEnabled(boolean z);

    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod);

    // No dispatcher sits in this app's contexts, so a continuation resumes on the calling thread.
    public static Continuation intercept(Continuation continuation) {
        return continuation;
    }

    public static Continuation wrapCoroutine(Object receiver, Continuation completion, FlowCollector block) {
        return new StartContinuation(receiver, completion, block);
    }
}
