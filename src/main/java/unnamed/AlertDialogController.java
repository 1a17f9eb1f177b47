/*
 * Holds the state of an alert dialog: button labels with the Message each click sends, title,
 * message, icon, list settings, and layout resource ids read from the theme. setButton stores each
 * button's label with a Message obtained from a handler that refers to the dialog only through a
 * weak reference. The constructor fills the layout ids and the showTitle flag from styled
 * attributes. The two static helpers search a view tree for a text editor and pick or inflate the
 * view used as a panel.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public ListAdapter adapter;
    public AlertController$RecycleListView listView;
    public final AlertDialogHost dialog;
    public View view;
    public Button positiveButton;
    public Message positiveButtonMessage;
    public CharSequence positiveButtonText;
    public Button negativeButton;
    public Message negativeButtonMessage;
    public CharSequence negativeButtonText;
    public Button neutralButton;
    public Message neutralButtonMessage;
    public CharSequence neutralButtonText;

    public TextView titleView;
    public CharSequence title;

    public TextView messageView;
    public CharSequence message;

    public NestedScrollView scrollView;

    public FrameLayout customPanel;

    public ImageView iconView;
    public Drawable icon;

    public boolean forceInverseBackground = false;
    public final int alertDialogLayout;
    public final int listLayout;
    public final int multiChoiceItemLayout;
    public final int listItemLayout;
    public int iconId;
    public int checkedItem = 0;
    /**
     * Starts at -1, which differs from every valid list position.
     */
    public int selectedIndex = -1;
    public final boolean showTitle;
    public final SessionEventHandler dialogHandler;
    public final Context context;
    public final ButtonHandler buttonHandler = new ButtonHandler(1, this);
    public final Window window;

    /**
     * Maps the button id to its slot: -1 is positive, -2 negative and -3 neutral. Any other id is
     * rejected with an illegal-argument error before anything is stored. A null listener stores a
     * null message, so that button sends nothing when clicked.
     */
    public final void setButton(int i, CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        Message obtainMessage = onClickListener != null ? this.dialogHandler.obtainMessage(i, onClickListener) : null;
        if (i != -3) {
            if (i != -2) {
                if (i == -1) {
                    this.positiveButtonText = charSequence;
                    this.positiveButtonMessage = obtainMessage;
                    return;
                } else {
                    MultiRoleComponent.throwIllegalArgument("Button does not exist");
                    return;
                }
            }
            this.negativeButtonText = charSequence;
            this.negativeButtonMessage = obtainMessage;
            return;
        }
        this.neutralButtonText = charSequence;
        this.neutralButtonMessage = obtainMessage;
    }

    /**
     * Depth-first search that returns true if this view or any descendant reports, through
     * onCheckIsTextEditor, that it edits text. A view that is not a group and is not an editor
     * ends its branch with false.
     */
    public static boolean hasTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        // childCount counts down and i is the index being tested, so with 3 children the indices
        // 2, 1 and 0 are checked in that order; false comes back once the count reaches 0.
        while (true) {
            int i = childCount - 1;
            if (childCount <= 0) {
                return false;
            }
            if (hasTextEditor(viewGroup.getChildAt(i))) {
                return true;
            }
            childCount = i;
        }
    }

    /**
     * With no old view, the new view is used, inflated first if it is a ViewStub. Otherwise the
     * new view is detached from any ViewGroup parent and the old view is used, again inflated if
     * it is a stub. The chosen view is cast to ViewGroup, so it must be one.
     */
    public static ViewGroup replaceCustomView(View oldView, View newView) {
        View view = oldView;
        if (view == null) {
            view = newView;
            if (newView instanceof ViewStub) {
                view = ((ViewStub) newView).inflate();
            }
            return (ViewGroup) view;
        }
        if (newView != null) {
            ViewParent parent = newView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(newView);
            }
        }
        return (ViewGroup) (oldView instanceof ViewStub ? ((ViewStub) oldView).inflate() : oldView);
    }

    /**
     * The handler holds the dialog only through a WeakReference, so queued button messages do not
     * keep the dialog reachable. The dialog layout settings are then read from the theme.
     */
    public AlertDialogController(Context context, AlertDialogHost dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        SessionEventHandler dialogHandler = new SessionEventHandler();
        dialogHandler.target = new WeakReference<>(dialog);
        this.dialogHandler = dialogHandler;
        // Indices follow AlertDialogStyleable.attrs, and some values are read and then discarded.
        // Missing resources read as 0 and showTitle defaults to true. The TypedArray is recycled
        // only after the last read, because it cannot be used once recycled.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, AlertDialogStyleable.attrs, 2130903083, 0);
        this.alertDialogLayout = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.getResourceId(2, 0);
        this.listLayout = obtainStyledAttributes.getResourceId(4, 0);
        obtainStyledAttributes.getResourceId(5, 0);
        this.listItemLayout = obtainStyledAttributes.getResourceId(7, 0);
        this.multiChoiceItemLayout = obtainStyledAttributes.getResourceId(3, 0);
        this.showTitle = obtainStyledAttributes.getBoolean(6, true);
        obtainStyledAttributes.getDimensionPixelSize(1, 0);
        obtainStyledAttributes.recycle();
        // Window features have to be requested before content is added, so feature 1 is requested
        // here, at construction.
        dialog.getDelegate().requestWindowFeature(1);
    }
}
