package unnamed;

import android.text.style.ReplacementSpan;

/**
 * The span an emoji sequence is drawn through; deleting beside one deletes it whole.
 */
public abstract class EmojiSpan extends ReplacementSpan {
}
