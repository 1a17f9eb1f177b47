/*
 * Bundles many unrelated helpers behind one kind number and three untyped slots, primary,
 * secondary and tertiary: a thumbnail disk cache, a startup-module registry with cycle detection,
 * styled-attribute and font lookup, emoji sequence matching, constraint-widget measuring, billing
 * connection callbacks, upload job scheduling, an HTTPS GET request and a transport-context
 * builder. Each constructor sets the kind and fills the slots with the objects one helper needs,
 * and each method casts the slots back to those types, so each method expects the slot layout of a
 * particular constructor. disconnectBilling, onBillingSetup, clone, get and toString switch on the
 * kind to choose their branch. Related methods share state through a slot: addId, addSize,
 * getSortedItems and clearAll keep parallel id and group lists, logEvent and onEvent meet through
 * a latch in tertiary, and saveBitmap, hasCachedFile and loadBitmap lock on primary. getInstance
 * keeps one lazily created registry holder.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.PersistableBundle;
import android.os.Trace;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.PaintCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.Adler32;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public final class TaggedHolder implements InputContent, Provider, AnalyticsEventLogger, AnalyticsEventReceiver {
    /**
     * Holds the holder returned by getInstance. It is volatile so that, once another thread has
     * published the object, the unsynchronized first check in getInstance sees it fully
     * constructed.
     */
    public static volatile TaggedHolder instance;
    public static TaggedHolder lastInstance;
    /**
     * Monitor used only by getInstance while it creates the single instance.
     */
    public static final Object lock = new Object();
    public static final IndexedFactory defaultFactory = new IndexedFactory(0);
    public static final ByteSource defaultSpec = new ByteSource(0);
    /**
     * Fixed at construction. The (Context, int) constructor also reads it: 12 selects the
     * thumbnail cache layout and any other value the module registry layout.
     */
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * With 12, primary is a bare Object used as the lock by saveBitmap, hasCachedFile and
     * loadBitmap, secondary is the thumbnails directory and tertiary is the context. Any other
     * value builds the registry read by registerModules and initializeModule: tertiary is the
     * application context, secondary is the set of discovered classes and primary is the map of
     * created instances.
     */
    public TaggedHolder(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 12:
                this.primary = new Object();
                this.tertiary = context;
                // Uses the app's external cache when external storage is mounted or is built in
                // and not removable, and the internal cache otherwise. The target directory is
                // that cache path plus the separator plus "thumbnails".
                File cacheDir = ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) ? context.getExternalCacheDir() : context.getCacheDir();
                File file = new File(MathUtils2.appendAll(MathUtils2.builderOf(cacheDir.getPath()), File.separator, "thumbnails"));
                this.secondary = file;
                // An existing directory is kept as it is. Otherwise mkdirs creates it along with
                // any missing parents, and its boolean result is not checked, so a failure only
                // shows up later when a file write fails.
                if (file.exists()) {
                    return;
                }
                ((File) this.secondary).mkdirs();
                return;
            default:
                this.tertiary = context.getApplicationContext();
                this.secondary = new HashSet();
                this.primary = new HashMap();
                return;
        }
    }

    /**
     * Double-checked locking. The first caller's context builds a kind-0 registry holder, which
     * keeps only the application context. Later calls return that same object whatever context
     * they pass.
     */
    public static TaggedHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TaggedHolder(context, 0);
                }
            }
        }
        return instance;
    }

    /**
     * Wraps the styled attributes in a kind 26 holder with defStyleRes 0. loadFont,
     * getColorStateList, getDrawable and getCachedDrawable read from it, and recycleAttributes
     * must be called once after the last read.
     */
    public static TaggedHolder fromAttributes(Context context, AttributeSet attributeSet, int[] iArr, int i) {
        return new TaggedHolder(context, context.obtainStyledAttributes(attributeSet, iArr, i, 0));
    }

    private void release() {
    }

    /**
     * Records the session id as an empty marker file named "aqs." plus str2 in the session
     * directory that fileStore gives for str. A null argument does nothing. An existing file is
     * left as it is, since createNewFile only creates. An IOException is logged as a warning
     * rather than thrown.
     */
    public static void persistSessionId(FileStore fileStore, String str, String str2) {
        if (str == null || str2 == null) {
            return;
        }
        try {
            fileStore.sessionFile(str, "aqs.".concat(str2)).createNewFile();
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e);
        }
    }

    /**
     * Returns at once when the current thread's name starts with the background-thread prefix. On
     * any other thread it only reads the name and asks whether debug logging is enabled. It
     * returns normally without throwing either way.
     */
    public static final void checkBackgroundThread() {
        String name = Thread.currentThread().getName();
        name.getClass();
        if (name.startsWith("Firebase Background Thread #")) {
            return;
        }
        Thread.currentThread().getName();
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    /**
     * Runs the same check as checkBackgroundThread, using the blocking-thread prefix; fetch calls
     * it first.
     */
    public static final void checkBlockingThread() {
        String name = Thread.currentThread().getName();
        name.getClass();
        if (name.startsWith("Firebase Blocking Thread #")) {
            return;
        }
        Thread.currentThread().getName();
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    /**
     * Builds "key=value" pairs joined by "&" in the map's iteration order. Values are URL-encoded
     * as UTF-8 and null values are written as empty, while keys are appended unchanged. The first
     * entry is read before any hasNext check, so the map must hold at least one entry.
     */
    public static String appendQuery(String str, HashMap<String, String> hashMap) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = hashMap.entrySet().iterator();
        Map.Entry<String, String> next = it.next();
        sb.append(next.getKey());
        sb.append("=");
        String value = next.getValue();
        if (value != null) {
            value = URLEncoder.encode(next.getValue(), "UTF-8");
        }
        sb.append(value != null ? value : "");
        while (it.hasNext()) {
            Map.Entry<String, String> next2 = it.next();
            sb.append("&");
            sb.append(next2.getKey());
            sb.append("=");
            String value2 = next2.getValue();
            if (value2 != null) {
                value2 = URLEncoder.encode(next2.getValue(), "UTF-8");
            }
            sb.append(value2 != null ? value2 : "");
        }
        String sb2 = sb.toString();
        if (sb2.isEmpty()) {
            return str;
        }
        // Picks the separator from the base URL. For {q="a b"}: "/s" gives "/s?q=a+b", "/s?x=1&"
        // gives "/s?x=1&q=a+b", and "/s?x=1" also gives "/s?x=1&q=a+b".
        if (!str.contains("?")) {
            return str + "?" + sb2;
        }
        if (str.endsWith("&")) {
            return str + sb2;
        }
        return str + "&" + sb2;
    }

    /**
     * Deletes a whole emoji span in one key press. It acts only when no modifier keys are held and
     * the selection is a collapsed cursor. It returns true when it deleted a span, so the caller
     * can treat the key as handled.
     */
    public static boolean handleSpanDeletion(Editable editable, KeyEvent keyEvent, boolean z) {
        EmojiSpan[] spans;
        if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd && (spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class)) != null && spans.length > 0) {
                for (EmojiSpan span : spans) {
                    int spanStart = editable.getSpanStart(span);
                    int spanEnd = editable.getSpanEnd(span);
                    // With z true, a span starting at the cursor matches; with z false, one ending
                    // at it. A cursor strictly inside a span matches either way. For a span over
                    // 3..5, a cursor at 5 with z false deletes 3..5, and a cursor at 4 deletes it
                    // for either z. Only the first matching span is deleted.
                    if ((z && spanStart == selectionStart) || ((!z && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
                        editable.delete(spanStart, spanEnd);
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Resolves the font resource stored at attribute index i of the TypedArray in primary, with i2
     * as the style. A cached or file-loaded typeface is returned and also handed to callback
     * through a task posted on the main looper. Failures call callback.onFailed directly on the
     * calling thread and return null.
     */
    public Typeface loadFont(int i, int i2, FontCallback callback) {
        int resourceId = ((TypedArray) this.primary).getResourceId(i, 0);
        Typeface typeface = null;
        if (resourceId == 0) {
            return null;
        }
        // The TypedValue in secondary is created on first use and reused by later calls, so each
        // call overwrites it.
        if (((TypedValue) this.secondary) == null) {
            this.secondary = new TypedValue();
        }
        Context context = (Context) this.tertiary;
        TypedValue typedValue = (TypedValue) this.secondary;
        // A restricted context returns null without notifying the callback at all.
        if (context.isRestricted()) {
            return null;
        }
        Resources resources = context.getResources();
        resources.getValue(resourceId, typedValue, true);
        CharSequence charSequence = typedValue.string;
        // A resource whose value has no string form is not a file path, so it is reported as not a
        // font instead of being loaded.
        if (charSequence == null) {
            throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(resourceId) + "\" (" + Integer.toHexString(resourceId) + ") is not a Font: " + typedValue);
        }
        String path = charSequence.toString();
        if (!path.startsWith("res/")) {
            callback.onFailed();
            return null;
        }
        int cookie = typedValue.assetCookie;
        SuspendLambdaBase cache = TypefaceCompat.typefaceCache;
        // The cache key combines resources, id, path, asset cookie and style, so the same font
        // file requested in two styles is cached twice.
        Typeface cached = (Typeface) cache.get(TypefaceCompat.createCacheKey(resources, resourceId, path, cookie, i2));
        if (cached != null) {
            new Handler(Looper.getMainLooper()).post(new BufferDrainTask(callback, 14, cached));
            return cached;
        }
        try {
            // A path ending in ".xml", in any letter case, is a font family. It is parsed and
            // passed to fetchFont along with the callback. A missing font-family tag fails through
            // the callback.
            if (path.toLowerCase().endsWith(".xml")) {
                FontEntry entry = FontFamilyParser.parse(resources.getXml(resourceId), resources);
                if (entry != null) {
                    return TypefaceCompat.fetchFont(context, entry, resources, resourceId, path, typedValue.assetCookie, i2, callback);
                }
                Log.e("ResourcesCompat", "Failed to find font-family tag");
                callback.onFailed();
                return null;
            }
            int fileCookie = typedValue.assetCookie;
            Typeface loaded = TypefaceCompat.impl.createFromFontFile(context, resources, resourceId, path, i2);
            // Only a successfully created typeface is cached. A null result goes to
            // callback.onFailed and is returned as null.
            if (loaded != null) {
                cache.put(TypefaceCompat.createCacheKey(resources, resourceId, path, fileCookie, i2), loaded);
            }
            if (loaded != null) {
                new Handler(Looper.getMainLooper()).post(new BufferDrainTask(callback, 14, loaded));
            } else {
                callback.onFailed();
            }
            return loaded;
        } catch (IOException e) {
            Log.e("ResourcesCompat", "Failed to read xml resource ".concat(path), e);
            callback.onFailed();
            return typeface;
        } catch (XmlPullParserException e2) {
            Log.e("ResourcesCompat", "Failed to parse xml resource ".concat(path), e2);
            callback.onFailed();
            return typeface;
        }
    }

    /**
     * Finds the id's position in the id list in secondary and returns a copy of the matching
     * group's sizes, sorted with KeyComparator(6); the group's own list keeps its order. An
     * unknown id or a null group returns the list in tertiary itself, not a copy.
     */
    public ArrayList getSortedItems(Integer num) {
        ArrayList arrayList = (ArrayList) this.tertiary;
        int indexOf = ((ArrayList) this.secondary).indexOf(num);
        if (indexOf != -1) {
            SizeGroup group = (SizeGroup) ((ArrayList) this.primary).get(indexOf);
            if (group != null) {
                ArrayList arrayList2 = (ArrayList) group.sizes.clone();
                Collections.sort(arrayList2, new KeyComparator(6));
                return arrayList2;
            }
            return arrayList;
        }
        return arrayList;
    }

    /**
     * Both of these methods read the RecyclerView held as the target of the PrefsStateHelper in
     * primary, so that target must be a RecyclerView.
     */
    public View getChildViewAt(int i) {
        return ((RecyclerView) ((PrefsStateHelper) this.primary).target).getChildAt(i);
    }

    public int getChildCount2() {
        return ((RecyclerView) ((PrefsStateHelper) this.primary).target).getChildCount();
    }

    /**
     * Asks the TextPaint of the GlyphChecker in tertiary whether it can draw charSequence from i
     * up to i2, and caches the answer in rasterizer.c so each rasterizer is measured once. Low
     * bits 0 mean not yet checked, 2 means the glyph exists and 1 means it does not; bit 4 is
     * kept. For c = 4, a found glyph stores 6 and returns true.
     */
    public boolean hasGlyph(CharSequence charSequence, int i, int i2, EmojiRasterizer rasterizer) {
        int flags;
        if ((rasterizer.c & 3) == 0) {
            GlyphChecker checker = (GlyphChecker) this.tertiary;
            EmojiMetadataItem item = rasterizer.b();
            int offset = item.a(8);
            if (offset != 0) {
                item.d.getShort(offset + item.a);
            }
            checker.getClass();
            ThreadLocal threadLocal = GlyphChecker.b;
            // Each thread gets its own StringBuilder, reset to length 0 before use. Calls on
            // different threads therefore never mix their text, and no builder is allocated per
            // call.
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            StringBuilder sb = (StringBuilder) threadLocal.get();
            sb.setLength(0);
            while (i < i2) {
                sb.append(charSequence.charAt(i));
                i++;
            }
            TextPaint textPaint = checker.a;
            String sb2 = sb.toString();
            boolean hasGlyph = PaintCompat.hasGlyph(textPaint, sb2);
            int i4 = rasterizer.c & 4;
            if (hasGlyph) {
                flags = i4 | 2;
            } else {
                flags = i4 | 1;
            }
            rasterizer.c = flags;
        }
        return (rasterizer.c & 3) == 2;
    }

    /**
     * Headers are kept in the map in tertiary and added as request properties by fetch. A second
     * value for the same name replaces the first.
     */
    public void putHeader(String str, String str2) {
        ((HashMap) this.tertiary).put(str, str2);
    }

    /**
     * Copies the widget's two dimension behaviours and its current size into the single
     * WidgetMeasure in secondary and lets measurer.b fill in the result. It then writes the
     * measured width, height, baseline flag and baseline distance back to the widget. Every call
     * reuses that WidgetMeasure, so calls must not overlap. Returns measure.i as the measurer left
     * it.
     */
    public boolean measureChild(int i, WidgetMeasurer measurer, ConstraintWidget widget) {
        boolean z;
        boolean z2;
        boolean z3;
        WidgetMeasure measure = (WidgetMeasure) this.secondary;
        int[] iArr = widget.dimensionBehaviors;
        int[] iArr2 = widget.matchDefaults;
        measure.a = iArr[0];
        measure.b = iArr[1];
        measure.c = widget.getWidth();
        measure.d = widget.getHeight();
        // measure.i is cleared first so that a true left by an earlier widget is not returned for
        // this one.
        measure.i = false;
        measure.j = i;
        boolean z4 = measure.a == 3;
        boolean z5 = measure.b == 3;
        // For behaviours [3, 2], ratio 1.5 and matchDefaults [4, 0], z is true and z2 is false, so
        // only measure.a becomes 1 below.
        if (z4 && widget.dimensionRatio > 0.0f) {
            z = true;
        } else {
            z = false;
        }
        if (z5 && widget.dimensionRatio > 0.0f) {
            z2 = true;
        } else {
            z2 = false;
        }
        // A dimension with behaviour 3 is measured as behaviour 1 when dimensionRatio is positive
        // and the matching matchDefaults entry is 4.
        if (z && iArr2[0] == 4) {
            measure.a = 1;
        }
        if (z2 && iArr2[1] == 4) {
            measure.b = 1;
        }
        measurer.b(widget, measure);
        widget.setWidth(measure.e);
        widget.setHeight(measure.f);
        widget.hasBaseline = measure.h;
        widget.setBaselineDistance(measure.g);
        // measure.j is reset after measuring, so the shared measure does not carry this call's i into
        // the next one.
        measure.j = 0;
        z3 = measure.i;
        return z3;
    }

    /**
     * Only kind 14 does anything here. The handle held by the CameraPrefs in tertiary is released,
     * any exception from that is printed and swallowed, and the delayed task is posted in every
     * case. Other kinds return at once.
     */
    public void disconnectBilling() {
        switch (this.kind) {
            case 14:
                CameraPrefs preferenceStore = (CameraPrefs) this.tertiary;
                try {
                    CameraPrefs.releaseHandle(preferenceStore);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CameraPrefs.postDelayedTask(preferenceStore);
                return;
            default:
                return;
        }
    }

    /**
     * Handles the result of a billing connection attempt. The branch is chosen by kind, and both
     * branches read the ConnectionSession in primary. A response code of 0 goes on to the next
     * billing call; any other code logs the debug message and closes the session.
     */
    public void onBillingSetup(ResponseStatus result) {
        switch (this.kind) {
            case 14:
                ConnectionSession client = (ConnectionSession) this.primary;
                CameraPrefs preferenceStore = (CameraPrefs) this.tertiary;
                if (result.responseCode == 0) {
                    Purchase purchase = (Purchase) this.secondary;
                    // Kind 14 consumes the Purchase in secondary. The token is read from "token",
                    // falling back to "purchaseToken", and the consume result is delivered to a
                    // PrefsStateHelper wrapping this holder.
                    JSONObject jSONObject = purchase.c;
                    String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                    if (optString != null) {
                        CameraPrefs params = new CameraPrefs(0);
                        params.token = optString;
                        client.consume(params, new PrefsStateHelper(this));
                        return;
                    }
                    MultiRoleComponent.throwIllegalArgument("Purchase token must be set");
                    return;
                }
                // On failure, kind 14 releases the CameraPrefs handle before closing the client
                // and prints any exception. It posts the delayed task even when closing failed.
                preferenceStore.getClass();
                Log.e("GoogleBilling", "startConnection:BillingClientStateListener:onBillingSetupFinished:getDebugMessage: " + result.debugMessage);
                try {
                    CameraPrefs.releaseHandle(preferenceStore);
                    client.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CameraPrefs.postDelayedTask(preferenceStore);
                return;
            default:
                ConnectionSession client2 = (ConnectionSession) this.primary;
                if (result.responseCode == 0) {
                    // Other kinds query the details of one in-app product, "donation1", and
                    // deliver them to a PrefsStateHelper wrapping this holder.
                    ProductQuery queryBuilder = new ProductQuery();
                    Object[] products = new Object[1];
                    CameraPrefs productBuilder = new CameraPrefs(5);
                    productBuilder.token = "donation1";
                    products[0] = new QueryProduct(productBuilder);
                    ElementArrays cached = AbstractEntryList.EMPTY;
                    ElementChecks.requireNonNullElements(1, products);
                    ArrayBackedList productList = AbstractEntryList.fromArray(1, products);
                    // The list is built from a one-element array. Each product adds the same
                    // "inapp" type to the set, so for this list the set size stays 1 and the
                    // same-type check passes.
                    if (productList != null && !productList.isEmpty()) {
                        HashSet hashSet = new HashSet();
                        ElementArrays listIterator = productList.listIterator(0);
                        while (listIterator.hasNext()) {
                            ((QueryProduct) listIterator.next()).getClass();
                            hashSet.add("inapp");
                        }
                        if (hashSet.size() > 1) {
                            MultiRoleComponent.throwIllegalArgument("All products should be of the same product type.");
                            return;
                        }
                        // The copied list is stored in queryBuilder and then placed in a new
                        // ProductQuery, which is the query actually sent.
                        if ((queryBuilder.products = AbstractEntryList.copyOf(productList)) != null) {
                            ProductQuery query = new ProductQuery();
                            query.products = queryBuilder.products;
                            client2.queryProductDetails(query, new PrefsStateHelper(this));
                            return;
                        }
                        MultiRoleComponent.throwIllegalArgument("Product list must be set to a non empty list.");
                        return;
                    }
                    MultiRoleComponent.throwIllegalArgument("Product list cannot be empty.");
                    return;
                }
                ((CameraPrefs) this.tertiary).getClass();
                Log.e("GoogleBilling", "startConnection:BillingClientStateListener:onBillingSetupFinished:getDebugMessage: " + result.debugMessage);
                try {
                    client2.close();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }

    // Walks the text code point by code point through the emoji metadata tree and reports each match to the callback.
    public Object segmentEmoji(CharSequence charSequence, int i, int i2, int i3, boolean z, EmojiCallback callback) {
        // Matching starts at the root of the EmojiMetadata tree in secondary. i and i2 bound the
        // text, i3 caps the number of reported matches, and z reports a match even when the font
        // already draws it. The result is whatever callback.b returns at the end.
        EmojiMatcher processor = new EmojiMatcher(((EmojiMetadata) this.secondary).rootNode);
        int codePointAt = Character.codePointAt(charSequence, i);
        int count = 0;
        boolean keepGoing = true;
        outer:
        while (true) {
            int start = i;
            // The inner loop runs until the text ends, i3 matches have been reported or the
            // callback returns false. Each pass looks up the current code point among the children
            // of processor.c and turns the outcome into action 1, 2 or 3.
            while (i < i2 && count < i3 && keepGoing) {
                SparseArray children = processor.c.a;
                EmojiNode node;
                if (children == null) {
                    node = null;
                } else {
                    node = (EmojiNode) children.get(codePointAt);
                }
                int action;
                if (processor.a != 2) {
                    if (node == null) {
                        processor.a();
                        action = 1;
                    } else {
                        processor.a = 2;
                        processor.c = node;
                        processor.f = 1;
                        action = 2;
                    }
                } else if (node != null) {
                    processor.c = node;
                    processor.f++;
                    action = 2;
                } else if (codePointAt == 65038) {
                    processor.a();
                    action = 1;
                } else if (codePointAt != 65039) {
                    EmojiNode current = processor.c;
                    if (current.b != null) {
                        if (processor.f == 1) {
                            if (!processor.b()) {
                                processor.a();
                                action = 1;
                            } else {
                                processor.d = processor.c;
                                processor.a();
                                action = 3;
                            }
                        } else {
                            processor.d = current;
                            processor.a();
                            action = 3;
                        }
                    } else {
                        processor.a();
                        action = 1;
                    }
                } else {
                    action = 2;
                }
                processor.e = codePointAt;
                // Action 3 reports start..i, the sequence before the current code point, then
                // restarts at i without consuming that code point, so it can begin the next match.
                // When z is false and the font already has a glyph for the sequence, the sequence
                // is skipped without a report.
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        if (!z && hasGlyph(charSequence, start, i, processor.d.b)) {
                            continue outer;
                        }
                        keepGoing = callback.c(charSequence, start, i, processor.d.b);
                        count++;
                        continue outer;
                    }
                    // Action 2 consumes the current code point and reads the next one. At the end
                    // of the text, codePointAt keeps its old value and the loop condition stops
                    // the loop.
                    i = Character.charCount(codePointAt) + i;
                    if (i < i2) {
                        codePointAt = Character.codePointAt(charSequence, i);
                    }
                    continue;
                }
                // Action 1 restarts one code point after start, not after i, so a failed
                // multi-code-point attempt is re-scanned from its second code point. For text "xy"
                // where x is not a child of the root, i moves from 0 to 1 and start follows it.
                i = Character.charCount(Character.codePointAt(charSequence, start)) + start;
                if (i < i2) {
                    codePointAt = Character.codePointAt(charSequence, i);
                }
                continue outer;
            }
            // A sequence still open when the loop stops is reported only if its node carries data,
            // it spans more than one code point or processor.b() holds, the limits still allow a
            // report, and the glyph check passes. The callback's return value is ignored here.
            if (processor.a == 2 && processor.c.b != null && ((processor.f > 1 || processor.b()) && count < i3 && keepGoing && (z || !hasGlyph(charSequence, start, i, processor.c.b)))) {
                callback.c(charSequence, start, i, processor.c.b);
            }
            return callback.b();
        }
    }

    /**
     * The TypedArray must not be read after this, so call it once, after the last getter that uses
     * primary.
     */
    public void recycleAttributes() {
        ((TypedArray) this.primary).recycle();
    }

    /**
     * Moves each op from the list into the ObjectPool in primary, scanning the pooled entries for
     * the same object before adding it. A null entry throws NullPointerException at getClass.
     */
    public void releaseToPool(ArrayList arrayList) {
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object op = arrayList.get(i);
            op.getClass();
            ObjectPool pool = (ObjectPool) this.primary;
            Object[] a = pool.a;
            op.getClass();
            int b = pool.b;
            int i2 = 0;
            while (true) {
                // Capacity is the length of the pool's array. An op already in the pool is
                // reported through throwIllegalState and not added again, and an op is silently dropped when
                // the pool is full. The input list is always cleared.
                if (i2 < b) {
                    if (a[i2] == op) {
                        MultiRoleComponent.throwIllegalState("Already in the pool!");
                        break;
                    }
                    i2++;
                } else {
                    int b2 = pool.b;
                    if (b2 < a.length) {
                        a[b2] = op;
                        pool.b = b2 + 1;
                    }
                    break;
                }
            }
        }
        arrayList.clear();
    }

    /**
     * Schedules the JobInfoSchedulerService job that uploads events for transportContext; i is the
     * attempt number and z forces a new schedule even when a matching job is pending. The context
     * comes from tertiary, the event store from primary and the SchedulerConfig from secondary,
     * which is the layout the five-argument constructor builds in get.
     */
    public void scheduleUpload(TransportContext transportContext, int i, boolean z) {
        Context context;
        SchedulerConfig config = (SchedulerConfig) this.secondary;
        context = ((Context) this.tertiary);
        ComponentName componentName = new ComponentName(context, (Class<?>) JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        // The job id is a checksum of package name, backend, priority and extras.
        Adler32 adler32 = new Adler32();
        adler32.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String str = transportContext.backendName;
        adler32.update(str.getBytes(Charset.forName("UTF-8")));
        Priority priority = transportContext.priority;
        adler32.update(ByteBuffer.allocate(4).putInt(priority.ordinal()).array());
        byte[] bArr = transportContext.extras;
        if (bArr != null) {
            adler32.update(bArr);
        }
        // The 32-bit id is the same for every call with the same package, backend, priority and
        // extras. Scheduling again therefore replaces the job with that id instead of adding a
        // second one.
        int value = (int) adler32.getValue();
        // Without z, a pending job with this id and an attemptNumber of at least i ends the call;
        // one with a lower attempt is rescheduled below. For i = 2, a pending job with attempt 3
        // is kept and one with attempt 1 is replaced.
        if (!z) {
            for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
                int i2 = jobInfo.getExtras().getInt("attemptNumber");
                if (jobInfo.getId() == value) {
                    if (i2 >= i) {
                        TransportLog.j("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext);
                        return;
                    }
                    break;
                }
            }
        }
        // Reads the backend's next_request_ms for this backend name and priority ordinal; with no
        // row the value stays 0. The cursor is closed in finally even if reading fails.
        Cursor rawQuery = ((TransportEventStore) this.primary).b().rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?", new String[]{str, String.valueOf(priority.ordinal())});
        Long l = 0L;
        try {
            if (rawQuery.moveToNext()) {
                l = Long.valueOf(rawQuery.getLong(0));
            }
        } finally {
            rawQuery.close();
        }
        long longValue = l.longValue();
        JobInfo.Builder builder = new JobInfo.Builder(value, componentName);
        // The minimum delay comes from config.a, given the priority, that stored timestamp and the
        // attempt number.
        builder.setMinimumLatency(config.a(priority, longValue, i));
        // The flags of the priority's PriorityConfig set the job constraints. NETWORK_UNMETERED
        // requires an unmetered network (type 2); otherwise any network (type 1) is required.
        // Charging and idle are added only when their flags are present.
        Set set = ((PriorityConfig) config.b.get(priority)).c;
        if (set.contains(ScheduleFlag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }
        if (set.contains(ScheduleFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (set.contains(ScheduleFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // PersistableBundle has no byte-array type, so the extras are stored as a Base64 string
        // with default flags, beside the attempt number, backend name and priority ordinal.
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putInt("attemptNumber", i);
        persistableBundle.putString("backendName", str);
        persistableBundle.putInt("priority", priority.ordinal());
        if (bArr != null) {
            persistableBundle.putString("extras", Base64.encodeToString(bArr, 0));
        }
        builder.setExtras(persistableBundle);
        Object[] objArr = {transportContext, Integer.valueOf(value), Long.valueOf(config.a(priority, longValue, i)), l, Integer.valueOf(i)};
        if (Log.isLoggable(TransportLog.o("JobInfoScheduler"), 3)) {
            String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", objArr);
        }
        jobScheduler.schedule(builder.build());
    }

    /**
     * Setter used before build. A null name is reported through ErrorLogger.error and the previous
     * name is kept.
     */
    public void setBackendName(String str) {
        if (str != null) {
            this.primary = str;
        } else {
            ErrorLogger.error("Null backendName");
        }
    }

    /**
     * Sets the container's size to i2 by i3, then sets pass i on the ConstraintWidgetContainer in
     * tertiary and runs its layout.
     */
    public void applyLayoutBounds(ConstraintWidgetContainer container, int i, int i2, int i3) {
        container.getClass();
        // The minimums are cleared while the size is set. Afterwards they are restored, with
        // negative values clamped to 0.
        int i4 = container.minWidth;
        int i5 = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(i2);
        container.setHeight(i3);
        int i6 = 0;
        if (i4 < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = i4;
        }
        if (i5 >= 0) {
            i6 = i5;
        }
        container.minHeight = i6;
        ConstraintWidgetContainer owner = (ConstraintWidgetContainer) this.tertiary;
        owner.pass = i;
        owner.layout();
    }

    /**
     * Rebuilds the list in primary with the children whose width or height behaviour is 3, in
     * child order, and marks the container's graph dirty. For children with behaviours [3, 1], [1,
     * 1] and [1, 3], the first and third are kept.
     */
    public void collectConstrainedChildren(ConstraintWidgetContainer container) {
        ArrayList arrayList = (ArrayList) this.primary;
        arrayList.clear();
        int size = container.children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = (ConstraintWidget) container.children.get(i);
            int[] iArr = widget.dimensionBehaviors;
            if (iArr[0] == 3 || iArr[1] == 3) {
                arrayList.add(widget);
            }
        }
        container.graphDirty = true;
    }

    /**
     * The InputContent getters below read fixed slots: the description from secondary, the content
     * URI from primary and the link URI from tertiary. getInfo returns null and requestPermission
     * does nothing.
     */
    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.secondary;
    }

    @Override
    public Object getInfo() {
        return null;
    }

    @Override
    public Uri getContentUri() {
        return (Uri) this.primary;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 29:
                // Deep copy: the new holder gets a clone of primary and a further clone of that in
                // secondary. Every list entry is cloned one by one, so the copy shares no EesEvent with
                // this holder.
                TaggedHolder taggedHolder = new TaggedHolder(((EesEvent) this.primary).clone());
                ArrayList arrayList = (ArrayList) this.tertiary;
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object obj = arrayList.get(i);
                    i++;
                    EesEvent entry = (EesEvent) obj;
                    ((ArrayList) taggedHolder.tertiary).add(entry.clone());
                }
                return taggedHolder;
            default:
                return super.clone();
        }
    }

    @Override
    public void requestPermission() {
    }

    @Override
    public Uri getLinkUri() {
        return (Uri) this.tertiary;
    }

    /**
     * Writes the bitmap as a PNG named str plus ".mcpropng" in the thumbnails directory of a kind
     * 12 holder. The stream is opened in "w" mode, so any earlier file of that name is replaced. A
     * null bitmap or missing directory writes nothing, and IO or null-pointer failures are
     * printed, not thrown. Holding the primary lock keeps writes from interleaving with
     * hasCachedFile and loadBitmap.
     */
    public void saveBitmap(String str, Bitmap bitmap) {
        if (bitmap != null) {
            synchronized (this.primary) {
                if (((File) this.secondary) != null) {
                    File file = new File((File) this.secondary, str + ".mcpropng");
                    try {
                        file.createNewFile();
                        OutputStream outputStream = ((Context) this.tertiary).getContentResolver().openOutputStream(Uri.fromFile(file), "w");
                        if (outputStream != null) {
                            try {
                                // PNG is lossless, so compress ignores the quality argument 0.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
                                outputStream.flush();
                            } finally {
                                outputStream.close();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Ids in secondary and groups in primary are parallel lists: the id at index n owns the group
     * at index n. An id already present is ignored. A new id gets a group with an empty size list,
     * added at the same index.
     */
    public void addId(Integer num) {
        ArrayList arrayList = (ArrayList) this.secondary;
        if (!arrayList.contains(num)) {
            SizeGroup group = new SizeGroup();
            group.sizes = new ArrayList();
            arrayList.add(num);
            ((ArrayList) this.primary).add(group);
        }
    }

    /**
     * Kind 25 builds a kind 18 holder through the five-argument constructor. That constructor
     * places the context in tertiary, the store in primary and the config in secondary, the layout
     * scheduleUpload reads. Other kinds build a TransportRuntime from the wall clock,
     * elapsedRealtime and the three provided objects.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 25:
                Context context = (Context) ((Provider) this.primary).get();
                TransportEventStore store = (TransportEventStore) ((Provider) this.secondary).get();
                SchedulerConfig config = (SchedulerConfig) ((Provider) this.tertiary).get();
                return new TaggedHolder(context, store, config, 18, false);
            default:
                return new TransportRuntime(System::currentTimeMillis, SystemClock::elapsedRealtime, (TaggedHolder) ((Provider) this.primary).get(), ((Provider) this.secondary).get(), (Request) ((Provider) this.tertiary).get());
        }
    }

    /**
     * Adds the size to the group of a known id unless an equal size is already there. An unknown
     * id or a null group is ignored.
     */
    public void addSize(Integer num, Size size) {
        SizeGroup group;
        ArrayList arrayList = (ArrayList) this.secondary;
        int indexOf = arrayList.indexOf(num);
        if (indexOf != -1 && (group = (SizeGroup) ((ArrayList) this.primary).get(indexOf)) != null) {
            ArrayList arrayList2 = group.sizes;
            if (!arrayList2.contains(size)) {
                arrayList2.add(size);
            }
        }
    }

    /**
     * Each missing required field adds its name to the message: with neither backendName nor
     * priority set, it reads "Missing required properties: backendName priority". The extras in
     * secondary are optional. null is returned only if throwIllegalState returns.
     */
    public TransportContext build() {
        String str;
        if (((String) this.primary) == null) {
            str = " backendName";
        } else {
            str = "";
        }
        if (((Priority) this.tertiary) == null) {
            str = str.concat(" priority");
        }
        if (str.isEmpty()) {
            return new TransportContext((String) this.primary, (byte[]) this.secondary, (Priority) this.tertiary);
        }
        MultiRoleComponent.throwIllegalState("Missing required properties:".concat(str));
        return null;
    }

    /**
     * Empties each group's size list before dropping the groups and ids, so both parallel lists
     * end up empty together.
     */
    public void clearAll() {
        ArrayList arrayList = (ArrayList) this.primary;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ((SizeGroup) obj).sizes.clear();
        }
        arrayList.clear();
        ((ArrayList) this.secondary).clear();
    }

    /**
     * Collects the classes named in the bundle into secondary, then initializes every class in
     * that set, sharing one in-progress set for cycle detection.
     */
    public void registerModules(Bundle bundle) {
        HashSet hashSet = (HashSet) this.secondary;
        String string = ((Context) this.tertiary).getString(2131624081);
        // Keys in the bundle are class names. Only keys whose value equals the string resource,
        // and whose class implements ItemProvider, are registered. A null bundle registers nothing.
        if (bundle != null) {
            try {
                HashSet hashSet2 = new HashSet();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class<ItemProvider> cls = ItemProvider.class;
                        Class<?> cls2 = Class.forName(str);
                        if (cls.isAssignableFrom(cls2)) {
                            hashSet.add(cls2);
                        }
                    }
                }
                // The loop walks the whole set, including classes added by earlier calls. Those
                // are already in the module map and come back from it without a new instance.
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    initializeModule((Class) it.next(), hashSet2);
                }
            } catch (ClassNotFoundException e) {
                // An unknown class name is wrapped in StartupException.
                throw new StartupException(e);
            }
        }
    }

    /**
     * Passes the event to the wrapped logger in primary, then blocks for up to 500 ms waiting for
     * onEvent to report the "_ae" event. A timeout is logged as a warning and an interrupt as an
     * error. The method returns in every case.
     */
    @Override
    public void logEvent(Bundle bundle) {
        synchronized (this.secondary) {
            Objects.toString(bundle);
            Log.isLoggable("FirebaseCrashlytics", 2);
            // The latch exists only for the length of this call. onEvent() counts it down when the "_ae"
            // event arrives, and between calls onEvent() has nothing to count down. Locking on secondary
            // keeps two calls from replacing each other's latch.
            this.tertiary = new CountDownLatch(1);
            ((AnalyticsEventLogger) this.primary).logEvent(bundle);
            Log.isLoggable("FirebaseCrashlytics", 2);
            try {
                if (((CountDownLatch) this.tertiary).await(500L, TimeUnit.MILLISECONDS)) {
                    Log.isLoggable("FirebaseCrashlytics", 2);
                } else {
                    Log.w("FirebaseCrashlytics", "Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Clearing the latch turns an "_ae" event that arrives after the wait into a no-op in
            // onEvent.
            this.tertiary = null;
        }
    }

    /**
     * Returns the single instance for cls, creating it on first request. callerToTest holds the
     * classes whose creation is in progress, so meeting one of them again means a dependency
     * cycle. Dependencies listed by getItems are created first, depth first, and every result is
     * kept in the map in primary. If A needs B and B needs A, the nested call for A finds A in
     * callerToTest and throws.
     */
    public Object initializeModule(Class cls, HashSet<Class> callerToTest) {
        HashMap modules = (HashMap) this.primary;
        boolean tracing = Trace.isEnabled();
        Object obj;
        try {
            if (tracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            if (callerToTest.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            if (!modules.containsKey(cls)) {
                callerToTest.add(cls);
                try {
                    // Needs a no-argument constructor. Any reflection failure, and any exception
                    // from getItems or create, is wrapped in StartupException.
                    ItemProvider initializer = (ItemProvider) cls.getDeclaredConstructor(null).newInstance(null);
                    List items = initializer.getItems();
                    if (!items.isEmpty()) {
                        Iterator it = items.iterator();
                        while (it.hasNext()) {
                            Class cls2 = (Class) it.next();
                            if (!modules.containsKey(cls2)) {
                                // A cycle exception thrown by this nested call lands in the catch
                                // below, so callers see it wrapped in StartupException.
                                initializeModule(cls2, callerToTest);
                            }
                        }
                    }
                    obj = initializer.create((Context) this.tertiary);
                    // cls leaves the in-progress set only after create succeeds, and is then
                    // stored so later requests return the cached instance.
                    callerToTest.remove(cls);
                    modules.put(cls, obj);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                obj = modules.get(cls);
            }
        } finally {
            Trace.endSection();
        }
        return obj;
    }

    /**
     * Writes the message into the stream through a ProtobufEncoderContext built from the encoder
     * map in primary, the map in secondary and the LiteMessageMarker in tertiary.
     */
    public void encode(EncodedMessage message, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        HashMap encoders = (HashMap) this.primary;
        ProtobufEncoderContext context = new ProtobufEncoderContext(byteArrayOutputStream, encoders, (HashMap) this.secondary, (LiteMessageMarker) this.tertiary);
        LiteMessageMarker encoder = (LiteMessageMarker) encoders.get(EncodedMessage.class);
        // An encoder for EncodedMessage.class must be registered, or EncodeException is thrown before anything is written.
        if (encoder == null) {
            throw new EncodeException("No encoder for " + String.valueOf(EncodedMessage.class));
        }
        encoder.encode(message, context);
    }

    /**
     * Releases a waiting logEvent only for the "_ae" event. Other events, and any event that
     * arrives while no latch is set, are ignored.
     */
    @Override
    public void onEvent(String str, Bundle bundle) {
        CountDownLatch countDownLatch = (CountDownLatch) this.tertiary;
        if (countDownLatch != null && "_ae".equals(str)) {
            countDownLatch.countDown();
        }
    }

    /**
     * Runs a GET on a URL formed from the base in secondary and the query map in primary, with the
     * headers from putHeader and 10-second connect and read timeouts, and returns the status code
     * and body. The URL must be https, since the connection is cast to HttpsURLConnection. For a
     * status of 400 or above, getInputStream throws, so such a response surfaces as an IOException
     * rather than a returned code.
     */
    public HttpResponse fetch() throws IOException {
        checkBlockingThread();
        String body = null;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        int responseCode;
        try {
            String url = appendQuery((String) this.secondary, (HashMap) this.primary);
            Log.isLoggable("FirebaseCrashlytics", 2);
            httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.tertiary).entrySet()) {
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpsURLConnection.connect();
            responseCode = httpsURLConnection.getResponseCode();
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] cArr = new char[8192];
                // The whole body is read as UTF-8, in chunks of 8192 chars, into one string with
                // no length limit.
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = reader.read(cArr);
                    if (read == -1) {
                        break;
                    }
                    sb.append(cArr, 0, read);
                }
                body = sb.toString();
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw th;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        httpsURLConnection.disconnect();
        HttpResponse response = new HttpResponse();
        response.code = responseCode;
        response.body = body;
        return response;
    }

    /**
     * Kind 9 shows the bucket and the size of the hidden list. Kind 23 shows the name in primary
     * followed, in braces, by each chained entry's value, separated by ", ".
     */
    @Override
    public String toString() {
        StringBuilder sb;
        switch (this.kind) {
            case 9:
                sb = new StringBuilder();
                sb.append(((ChildBucket) this.secondary).toString());
                sb.append(", hidden list:");
                sb.append(((ArrayList) this.tertiary).size());
                return sb.toString();
            case 23:
                StringBuilder sb2 = new StringBuilder(32);
                sb2.append((String) this.primary);
                sb2.append('{');
                String str2 = "";
                // The chain starts after the entry held in secondary, so that head entry's own
                // value is never printed.
                for (ToStringEntry holder = ((ToStringEntry) this.secondary).m; holder != null; holder = holder.m) {
                    Object obj = holder.l;
                    sb2.append(str2);
                    // An array value is wrapped in an Object[] so deepToString renders its
                    // contents, and then the outer brackets are cut off. For example, int[]{1, 2}
                    // gives "[[1, 2]]", and "[1, 2]" is appended.
                    if (obj != null && obj.getClass().isArray()) {
                        String deepToString = Arrays.deepToString(new Object[]{obj});
                        sb2.append((CharSequence) deepToString, 1, deepToString.length() - 1);
                    } else {
                        sb2.append(obj);
                    }
                    str2 = ", ";
                }
                sb2.append('}');
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Returns true only when a thumbnail named str plus ".mcpropng" exists, and false when there
     * is no directory. Takes the same lock as saveBitmap.
     */
    public boolean hasCachedFile(String str) {
        synchronized (this.primary) {
            if (((File) this.secondary) == null) {
                return false;
            }
            File file = new File((File) this.secondary, str.concat(".mcpropng"));
            return file.exists();
        }
    }

    /**
     * Returns i unchanged. The loop only runs getClass on the entries of tertiary from i2 to the
     * end, which throws NullPointerException on a null entry.
     */
    public int advanceIndex(int i, int i2) {
        ArrayList arrayList = (ArrayList) this.tertiary;
        int size = arrayList.size();
        while (i2 < size) {
            arrayList.get(i2).getClass();
            i2++;
        }
        return i;
    }

    /**
     * Decodes the thumbnail saved by saveBitmap, under the same lock. A missing directory or file
     * gives null, and decodeStream also gives null for data it cannot decode.
     */
    public Bitmap loadBitmap(String str) {
        synchronized (this.primary) {
            if (((File) this.secondary) == null) {
                return null;
            }
            File file = new File((File) this.secondary, str.concat(".mcpropng"));
            Exception error;
            try {
                if (file.exists()) {
                    InputStream inputStream = ((Context) this.tertiary).getContentResolver().openInputStream(Uri.fromFile(file));
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    return bitmap;
                }
                return null;
            } catch (IOException e) {
                error = e;
            } catch (NullPointerException e2) {
                error = e2;
            }
            // Read failures are logged and give null, the same as a missing file.
            CameraActivity.Companion.getClass();
            MathUtils2.logException("MCPro24FPS", error);
            error.printStackTrace();
            return null;
        }
    }

    public ColorStateList getColorStateList(int i) {
        int resourceId;
        ColorStateList colorStateList;
        TypedArray typedArray = (TypedArray) this.primary;
        // Prefers the color state list that ContextCompat resolves from the resource id, and falls back to
        // the TypedArray's own value.
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0 && (colorStateList = ContextCompat.getColorStateList((Context) this.tertiary, resourceId)) != null) {
            return colorStateList;
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * A resource id is resolved through ContextCompat against the context in tertiary. An
     * attribute with no resource id, or one that is not set, falls back to the TypedArray's own
     * drawable.
     */
    public Drawable getDrawable(int i) {
        TypedArray typedArray = (TypedArray) this.primary;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                return ContextCompat.getDrawable((Context) this.tertiary, resourceId);
            }
            return typedArray.getDrawable(i);
        }
        return typedArray.getDrawable(i);
    }

    public Drawable getCachedDrawable(int i) {
        Drawable drawable;
        TypedArray typedArray = (TypedArray) this.primary;
        // Unlike getDrawable, this returns null when the attribute is missing or has no resource
        // id.
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                Context context = (Context) this.tertiary;
                drawable = ContextCompat.getDrawable(context, resourceId);
                return drawable;
            }
            return null;
        }
        return null;
    }

    /**
     * Stores the three objects in order as primary, secondary and tertiary.
     */
    public TaggedHolder(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * The boolean only selects this overload. The order rotates: obj goes to tertiary, obj2 to
     * primary and obj3 to secondary. get uses it for (context, store, config).
     */
    public TaggedHolder(Object obj, Object obj2, Object obj3, int i, boolean z) {
        this.kind = i;
        this.tertiary = obj;
        this.primary = obj2;
        this.secondary = obj3;
    }

    /**
     * Kind 29 with two empty EesEvent values and an empty list, the layout that clone copies.
     */
    public TaggedHolder() {
        this.kind = 29;
        this.primary = new EesEvent("", 0L, null);
        this.secondary = new EesEvent("", 0L, null);
        this.tertiary = new ArrayList();
    }

    /**
     * secondary starts as a clone of entry, so later changes to entry do not reach it.
     */
    public TaggedHolder(EesEvent entry) {
        this.kind = 29;
        this.primary = entry;
        this.secondary = entry.clone();
        this.tertiary = new ArrayList();
    }

    /**
     * Kind 2. primary and secondary get separate CrashlyticsWorker objects on the same first
     * executor, and tertiary gets one on the second. Both executors must be non-null.
     */
    public TaggedHolder(ExecutorService executorService, ExecutorService executorService2) {
        this.kind = 2;
        executorService.getClass();
        executorService2.getClass();
        this.primary = new CrashlyticsWorker(executorService);
        this.secondary = new CrashlyticsWorker(executorService);
        this.tertiary = new CrashlyticsWorker(executorService2);
    }

    /**
     * Kind 16, the layout fetch uses: str is the base URL, the map holds the query parameters, and
     * tertiary starts as an empty header map for putHeader.
     */
    public TaggedHolder(String str, HashMap hashMap) {
        this.kind = 16;
        this.secondary = str;
        this.primary = hashMap;
        this.tertiary = new HashMap();
    }

    /**
     * Kind 6, used by logEvent and onEvent. secondary is a private lock object, and tertiary stays
     * null until logEvent creates a latch.
     */
    public TaggedHolder(AnalyticsEventLogger logger) {
        this.kind = 6;
        this.secondary = new Object();
        this.primary = logger;
    }

    /**
     * Kind 9, with the callback in primary, a fresh ChildBucket and an empty hidden list that
     * toString reads.
     */
    public TaggedHolder(PrefsStateHelper callback) {
        this.kind = 9;
        this.primary = callback;
        this.secondary = new ChildBucket();
        this.tertiary = new ArrayList();
    }

    /**
     * Kind 1, holding only the FileStore; the other two slots are null.
     */
    public TaggedHolder(FileStore fileStore) {
        this.kind = 1;
        this.secondary = null;
        this.tertiary = null;
        this.primary = fileStore;
    }

    /**
     * Kind 21 holds the runnable along with an empty map and a CopyOnWriteArrayList.
     */
    public TaggedHolder(Runnable runnable) {
        this.kind = 21;
        this.tertiary = new CopyOnWriteArrayList();
        this.primary = new HashMap();
        this.secondary = runnable;
    }

    public TaggedHolder(Context context, TypedArray typedArray) {
        this.kind = 26;
        this.tertiary = context;
        this.primary = typedArray;
    }

    /**
     * Kind 28 holds the location manager and the context, plus a fresh TwilightState.
     */
    public TaggedHolder(Context context, LocationManager locationManager) {
        this.kind = 28;
        this.secondary = new TwilightState();
        this.tertiary = context;
        this.primary = locationManager;
    }

    /**
     * Sets only the kind; all three slots stay null until the caller fills them, for example
     * through setBackendName.
     */
    public TaggedHolder(int i) {
        this.kind = i;
    }

    /**
     * Kind 5, used by measureChild, collectConstrainedChildren and applyLayoutBounds: an empty
     * child list, one shared WidgetMeasure and the container.
     */
    public TaggedHolder(ConstraintWidgetContainer container) {
        this.kind = 5;
        this.primary = new ArrayList();
        this.secondary = new WidgetMeasure();
        this.tertiary = container;
    }

    /**
     * Kind 3, used by releaseToPool and advanceIndex: an ObjectPool(30) and two empty lists. The
     * RecyclerView argument is not stored.
     */
    public TaggedHolder(RecyclerView source) {
        this.kind = 3;
        this.primary = new ObjectPool(30);
        this.secondary = new ArrayList();
        this.tertiary = new ArrayList();
    }

    /**
     * Kind 13, used by segmentEmoji and hasGlyph. Each int[] in set is turned into a string and
     * run through segmentEmoji with at most one match, z true and an ExclusionMarker as the
     * callback. secondary is set before this loop because segmentEmoji reads it.
     */
    public TaggedHolder(EmojiMetadata repo, Object factory, GlyphChecker checker, Set set) {
        this.kind = 13;
        this.primary = factory;
        this.secondary = repo;
        this.tertiary = checker;
        if (!set.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) set) {
                String str = new String(codePoints, 0, codePoints.length);
                ExclusionMarker marker = new ExclusionMarker(str);
                segmentEmoji(str, 0, str.length(), 1, true, marker);
            }
        }
    }

    /**
     * Kind 23, used by toString. secondary and tertiary point at the same new ToStringEntry, the
     * head of an empty chain, and primary holds the name.
     */
    public TaggedHolder(String str) {
        this.kind = 23;
        ToStringEntry holder = new ToStringEntry();
        this.secondary = holder;
        this.tertiary = holder;
        this.primary = str;
    }
}
