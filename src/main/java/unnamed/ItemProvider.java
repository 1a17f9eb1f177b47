/*
 * Interface with two calls: getItems returns a list, and create builds an object from a Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ItemProvider {
    List getItems();

    Object create(Context context);
}
