/*
 * Draws one line of text, aligned left, centre or right and vertically centred, as a custom
 * Android view. The initial text and alignment come from styled attributes. setText applies at
 * most one change immediately per 83 ms and defers the rest to updateTask on a main-thread
 * Handler. applyText swaps in the pending string, measures it and repositions it before posting a
 * refresh task. onSizeChanged recomputes the position for the new size, and detaching cancels the
 * deferred task.
 */
package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CameraMathUtils;
import unnamed.StyleableAttrs;
import unnamed.TextViewRefreshRunnable;
import unnamed.ThemeColors;

public class CustomTextView extends View {
    public String displayText = "W";
    /**
     * Latest string passed to setText; it becomes displayText only through applyText.
     */
    public String pendingText = "";
    public final Paint textPaint = new Paint();
    public final Rect textBounds = new Rect();
    public float viewWidth, viewHeight, textX, textY;
    public static final int DEFAULT_ALIGN = 0;

    // Invaliduj min interval milisekundēs
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TextViewRefreshRunnable updateTask = new TextViewRefreshRunnable(this, 0);
    public long lastUpdateTime = 0;

    /**
     * Index into Paint.Align.values(): 0 LEFT, 1 CENTER, 2 RIGHT. A value outside 0..2 makes the
     * constructor throw ArrayIndexOutOfBoundsException.
     */
    public int alignment = 1;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS);
        displayText = a.getString(0);
        // A missing attribute yields null, which is replaced here so drawing doesn't receive null
        // from the attributes.
        if (displayText == null) {
            displayText = "";
        }
        alignment = a.getInt(1, 1);
        a.recycle();

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.values()[alignment]);
        textPaint.setColor(ThemeColors.textColor);
        textPaint.setTextSize(CameraMathUtils.dpToPx(13.0f));
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(ThemeColors.BACKGROUND_COLOR);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes only the shared updateTask; refresh tasks posted as new instances stay queued.
        handler.removeCallbacks(updateTask);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.nanoTime();
        canvas.drawText(displayText, textX, textY, textPaint);
        System.nanoTime();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        updateTextPosition();
        handler.post(new TextViewRefreshRunnable(this, 1));
    }

    public final void updateTextPosition() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Baseline = centre + (descent - ascent)/2 - descent, which centres the font's line box.
        // With viewHeight 100, ascent -12 and descent 4, it gives 50 + 8 - 4 = 54.
        float textHeight = metrics.descent - metrics.ascent;

        if(alignment == 0) {
            textX = 0;
            textY = viewHeight / 2f + textHeight / 2f - metrics.descent;
        }
        else if(alignment == 1){
            // The paint is centre-aligned, so the text centres on textX.
            textX = viewWidth / 2f;
            textY = viewHeight / 2f + textHeight / 2f - metrics.descent;
        }
        else {
            // Any alignment other than 0 or 1 is placed at the right edge.
            textX = viewWidth;
            textY = viewHeight / 2f + textHeight / 2f - metrics.descent;
        }
    }

    // Invalidēšanas datu noteikšana
    public final void applyText()
    {
        // Unchanged text is ignored, so repeated values cause no measurement and no post.
        if (!pendingText.equals(displayText)) {
            displayText = pendingText;
            textPaint.getTextBounds(displayText, 0, displayText.length(), textBounds);
            updateTextPosition();
            handler.post(new TextViewRefreshRunnable(this, 1));
        }
    }

    public void setText(String text) {
        pendingText = text;
        // Inside the 83 ms window the pending text is kept, and each call pushes updateTask a full
        // 83 ms ahead, so steady calls keep postponing it. lastUpdateTime changes only on the
        // immediate path.
        if (System.currentTimeMillis() - lastUpdateTime < 83) {
            handler.removeCallbacks(updateTask);
            handler.postDelayed(updateTask, 83);
            return;
        }
        lastUpdateTime = System.currentTimeMillis();
        applyText();
    }
}
