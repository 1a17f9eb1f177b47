package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

/**
 * Stand-in for androidx.appcompat.widget.SearchView: the served AAR lacks the short member name
 * the bundled code reads on its text field (p, a keyboard request still to be shown).
 */
public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean p;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
