package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

/**
 * Stand-in for androidx.appcompat.widget.SearchView: the bundled code reads a flag on its text
 * field that the served AAR keeps private (a keyboard request still to be shown).
 */
public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean hasPendingShowSoftInputRequest;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
