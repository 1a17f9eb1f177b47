package unnamed;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.util.Pair;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and drives the file list and the per-item key entries for CameraActivity. Setting running
 * to false stops a list walk that is still in progress.
 */
public final class CameraSettingsController2 {

    public final CameraActivity activity;
    public JSONArray items;
    public String activeKey;
    public ExposureTimerTask callback;
    public  Timer refreshTimer;
    /**
     * Volatile so a change made on another thread is seen by populateFileList, which checks it on
     * entry, before each child and before posting work.
     */
    public volatile boolean running = false;
    public Handler uiHandler;
    public Integer lastMode2;
    public String pendingValue;

    /**
     * Replaces whatever object was stored under key in the item at index with a new one holding
     * both codes, with funcDown and funcUp reset to 0. A bad index or a JSON failure is reported
     * through the activity and then swallowed.
     */
    public final void addKeyEntry(int index, String key, String codeDown, String codeUp) {
        try {
            items.getJSONObject(index).put(key, new JSONObject());
            items.getJSONObject(index).optJSONObject(key).put("codeDown", codeDown);
            items.getJSONObject(index).optJSONObject(key).put("funcDown", 0);

            items.getJSONObject(index).optJSONObject(key).put("codeUp", codeUp);
            items.getJSONObject(index).optJSONObject(key).put("funcUp", 0);
        } catch (JSONException e) {
            activity.reportError(e, new Pair[0]);
            e.printStackTrace();
        }
    }

    /**
     * Only titleMode 1 and 2 have their own titles; every other value shows the browse title.
     */
    public final void updateTitle() {
        if (CameraActivity.titleMode.equals(1)) {
            activity.titleView.setText(R.string.capture);
        } else if (CameraActivity.titleMode.equals(2)) {
            activity.titleView.setText(R.string.import_text);
        } else {
            activity.titleView.setText(R.string.browse);
        }
    }

    /**
     * Reloads using the activity's shared ramp start, end and step count instead of values kept
     * per item.
     */
    public final void reloadItem(int index) {
        startExposureRamp(index, true, false, CameraActivity.rampStart, CameraActivity.rampEnd, CameraActivity.rampSteps, 0);
    }

    /**
     * Walks root depth first. Directories are recursed into, and each file that passes
     * CameraActivity.fileFilterType gets a row with a thumbnail, text and buttons. Filtering reads
     * the static fileFilterType; filterType is only passed on to ThumbnailTask.
     */
    public final void populateFileList(Context context, ContentResolver contentResolver, MultiHolder root, int filterType, int thumbSize, int spacing) {
        if (!running) {
            return;
        }
        if (root == null){
            return;
        }
        MultiHolder[] children = root.listChildren();
        // running is checked before every child so a cleared flag ends even a large directory
        // early.
        for (MultiHolder child : children) {
            if (!running) {
                return;
            }
            // check if child is directory and recursively populate list if it is a directory otherwise add it to the list
            if ("vnd.android.document/directory".equals(ThemeColors.queryString((Context) child.first, (Uri) child.second, DocumentsContract.Document.COLUMN_MIME_TYPE))) {
                // Recursion depth follows the directory depth of the tree.
                populateFileList(context, contentResolver, child, filterType, thumbSize, spacing);
            } else {
                // In the filter below, each clause restricts only when its value is selected: 0
                // video, 1 image, 2 zip or mxf, 3 audio. Any other value lets every file through.
                // Matching is a case-insensitive substring test, so "application/x-zip-compressed"
                // passes filter 2.
                String mimeType = ThemeColors.queryString((Context) child.first, (Uri) child.second, DocumentsContract.Document.COLUMN_MIME_TYPE);
                if ("vnd.android.document/directory".equals(mimeType)) mimeType = null;
                // Apply the MIME type filter selected in the activity.
                if ((!CameraActivity.fileFilterType.equals(3) || mimeType.toLowerCase().contains("audio")) &&
                        (!CameraActivity.fileFilterType.equals(2) || mimeType.toLowerCase().contains("zip") || mimeType.toLowerCase().contains("mxf")) &&
                        (!CameraActivity.fileFilterType.equals(1) || mimeType.toLowerCase().contains("image")) &&
                        (!CameraActivity.fileFilterType.equals(0) || mimeType.toLowerCase().contains("video"))
                ) {
                    Uri uri = (Uri) child.second;
                    String mimeType2;
                    if (mimeType.toLowerCase().contains("zip")) {
                        mimeType2 = "application/zip";
                    } else if (mimeType.toLowerCase().contains("mxf")) {
                        mimeType2 = "application/mxf";
                    } else if (mimeType.toLowerCase().contains("audio")) {
                        mimeType2 = "audio/*";
                    } else if (mimeType.toLowerCase().contains("image")) {
                        mimeType2 = "image/*";
                    } else {
                        mimeType2 = "video/*";
                    }
                    // create a linear layout to hold an image view and a button
                    LinearLayout linearLayout = new LinearLayout(activity.listContainer.getContext());
                    // add margin to linear layout
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams2.bottomMargin = spacing;
                    linearLayout.setLayoutParams(layoutParams2);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setMinimumHeight(thumbSize);
                    // add a solid background with rounded corners and a 1px border to linear layout
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(10.0F));
                    gradientDrawable.setColor(ThemeColors.surfaceColor);
                    // The stroke width is 1 raw pixel, while the corner radius is converted from
                    // dp.
                    gradientDrawable.setStroke(1, ThemeColors.foregroundColor);
                    linearLayout.setBackground(gradientDrawable);
                    // create a RelativeLayout to hold the thumbnail.
                    RelativeLayout relativeLayout = new RelativeLayout(activity.listContainer.getContext());
                    // set layout params for relativeLayout
                    RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(thumbSize, thumbSize);
                    relativeLayout.setLayoutParams(layoutParams3);

                    // create an inner RelativeLayout centered in the outer one.
                    RelativeLayout relativeLayout3 = new RelativeLayout(activity.listContainer.getContext());
                    RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(thumbSize, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // -1 is RelativeLayout.TRUE, which turns the centering rule on.
                    layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    layoutParams4.leftMargin = spacing;
                    layoutParams4.topMargin = spacing;
                    layoutParams4.bottomMargin = spacing;
                    relativeLayout3.setLayoutParams(layoutParams4);
                    relativeLayout3.setBackgroundColor(Color.GRAY);
                    TextView slateTextView = new TextView(activity.listContainer.getContext());
                    // Padding is in raw pixels; setTextSize(float) takes sp.
                    slateTextView.setPadding(18, 18, 18, 18);
                    slateTextView.setTextSize(14);
                    slateTextView.setTextColor(ThemeColors.foregroundColor);
                    TextView slateTextView2 = new TextView(activity.listContainer.getContext());
                    slateTextView2.setPadding(18, 18, 18, 18);
                    slateTextView2.setTextSize(12);
                    slateTextView2.setTextColor(ThemeColors.foregroundColor);
                    // DateFormat.format accepts a Number and reads it as milliseconds since the
                    // epoch, shown in the device's default time zone.
                    Format formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String s = formatter.format(ThemeColors.queryLong((Context) child.first, (Uri) child.second, DocumentsContract.Document.COLUMN_LAST_MODIFIED));
                    TextView slateTextView3 = new TextView(activity.listContainer.getContext());
                    TextView slateTextView4 = new TextView(activity.listContainer.getContext());
                    // set padding for textView
                    slateTextView4.setPadding(18, 18, 18, 18);
                    // set text size for textView
                    slateTextView4.setTextSize(12);
                    slateTextView4.setTextColor(ThemeColors.foregroundColor);
                    ImageView imageView = new ImageView(activity.listContainer.getContext());
                    imageView.setMinimumHeight(thumbSize);
                    imageView.setMinimumWidth(thumbSize);
                    // set max height and max width
                    imageView.setMaxHeight(thumbSize);
                    imageView.setMaxWidth(thumbSize);
                    // set scale type to centercrop
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    // create a linear layout to hold the filename and path
                    LinearLayout linearLayout2 = new LinearLayout(activity.listContainer.getContext());
                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                    // create a textview for filename on top path on bottom
                    TextView textView = new TextView(activity.listContainer.getContext());
                    textView.setText(child.getDisplayName());
                    textView.setPadding(18, 18, 18, 6);
                    textView.setTextSize(12);
                    textView.setTextColor(ThemeColors.foregroundColor);
                    // create another textview for path below filename
                    TextView textView2 = new TextView(activity.listContainer.getContext());
                    // Removes every occurrence of the display name from the last path segment,
                    // e.g. "primary:DCIM/clip.mp4" with name "clip.mp4" shows "primary:DCIM/".
                    textView2.setText(((Uri) child.second).getLastPathSegment().replace(child.getDisplayName(), ""));
                    textView2.setPadding(18, 6, 18, 18);
                    textView2.setTextSize(10);
                    textView2.setTextColor(ThemeColors.foregroundColor);
                    // A click on the row passes mode 0, the play button passes mode 1. The menu
                    // listener also receives the row view.
                    linearLayout.setOnClickListener(new ItemClickListener(this, uri, mimeType2, 0));
                    LinearLayout linearLayout3 = new LinearLayout(activity.listContainer.getContext());
                    linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    linearLayout3.setOrientation(LinearLayout.VERTICAL);
                    // create a button for the menu
                    Button button = new Button(activity.listContainer.getContext());
                    button.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dpToPx(36.0F), DisplayUtils.dpToPx(36.0F)));
                    button.setBackgroundResource(R.drawable.button_selectable);
                    // set menu icon for button
                    button.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_menu_svgrepo, 0, 0, 0);
                    button.setMinHeight(0);
                    button.setMinWidth(0);
                    button.setPadding(DisplayUtils.dpToPx(10.0F), 0, 0, 0);
                    button.setClickable(true);
                    button.setFocusable(true);
                    button.setDuplicateParentStateEnabled(false);
                    // set onclick listener for the menu button
                    button.setOnClickListener(new ItemMenuListener(this, context, uri, linearLayout, 1));
                    // create a button for the play (>|<) button
                    Button button2 = new Button(activity.listContainer.getContext());
                    button2.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dpToPx(36.0F), DisplayUtils.dpToPx(36.0F)));
                    button2.setBackgroundResource(R.drawable.button_selectable);
                    // set play icon for button2
                    button2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_play_svgrepo, 0, 0, 0);
                    button2.setMinHeight(0);
                    button2.setMinWidth(0);
                    button2.setPadding(DisplayUtils.dpToPx(9.0F), 0, 0, 0);
                    button2.setClickable(true);
                    button2.setFocusable(true);
                    button2.setDuplicateParentStateEnabled(false);
                    // set onclick listener for button2 to open the file
                    button2.setOnClickListener(new ItemClickListener(this, uri, mimeType2, 1));
                    // add the play button to the linear layout.
                    linearLayout3.addView(button2);
                    // add the Button to the linear layout.
                    linearLayout3.addView(button);
                    // add linear layout3to the parent linear layout.
                    linearLayout.addView(linearLayout3);
                    // add imageview to the relative layout.
                    relativeLayout3.addView(imageView);
                    // The row's children are added as button column, then thumbnail, then text
                    // column, and appear in that order from the start edge.
                    relativeLayout.addView(relativeLayout3);
                    // add relativelayout to the parent linear layout.
                    linearLayout.addView(relativeLayout);
                    // add info textviews to linear layout2
                    linearLayout2.addView(slateTextView2);
                    // The text column shows, top to bottom: slateTextView2, slateTextView,
                    // slateTextView3, slateTextView4, then name and path.
                    linearLayout2.addView(slateTextView);
                    linearLayout2.addView(slateTextView3);
                    linearLayout2.addView(slateTextView4);
                    // add filename textview linear layout2
                    linearLayout2.addView(textView);
                    // add path textview linear layout2
                    linearLayout2.addView(textView2);
                    // add the linear layout to the parent linear layout.
                    linearLayout.addView(linearLayout2);
                    // The text update below is posted only while running is set and the host
                    // activity exists and is not finishing. This method never adds the row to
                    // listContainer itself. The row is passed to ItemViewUpdater.
                    String formattedBytes = activity.formatBytes(child.getLength());
                    String lowerCase = mimeType.toLowerCase();
                    // fill in the text views on the UI thread
                    if (running && activity.hostActivity != null && !activity.hostActivity.isFinishing())
                        activity.hostActivity.runOnUiThread(new ItemViewUpdater(this, slateTextView, formattedBytes, slateTextView2, s, lowerCase, imageView, linearLayout));
                    // Read once into a local so the null check and the post use the same handler
                    // even if the field changes meanwhile.
                    Handler handler = uiHandler;
                    // run the async task in a handler
                    if (running && handler != null) {
                        // Any exception from posting is dropped and the walk continues with the
                        // next child.
                        try {
                            handler.post(new ThumbnailTask(this, child, contentResolver, uri, context, filterType, thumbSize, mimeType, slateTextView, slateTextView2, s, slateTextView3, slateTextView4, imageView));
                        }
                        catch (Exception e) {}
                    }
                }
            }
        }
    }
}
