/*
 * Loads typefaces through a platform-specific implementation that is chosen once, when the class
 * loads, from the SDK level. fetchFont serves a provider entry from an installed system family,
 * the provider cache, a blocking fetch or a deduplicated background fetch. It serves any other
 * entry from resources through impl. Results go to the caller's FontCallback, and successful
 * results returned directly are stored in typefaceCache under createCacheKey.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceCompat {
    public static TypefaceCompatBaseImpl impl;
    public static final SuspendLambdaBase typefaceCache;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new TypefaceCompatApi29Impl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new TypefaceCompatApi28Impl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = new TypefaceCompatApi26Impl();
        } else {
            // Below SDK 26, a null reflective method means the API 24 implementation can't work,
            // so a warning is logged and the base implementation is used.
            Method method = TypefaceCompatApi24Impl.fontMethod;
            if (method == null) {
                Log.w("TypefaceCompatApi24Impl", "Unable to collect necessary private methods.Fallback to legacy implementation.");
            }
            if (method != null) {
                impl = new TypefaceCompatApi24Impl();
            } else {
                impl = new TypefaceCompatBaseImpl();
            }
        }
        typefaceCache = new SuspendLambdaBase(16);
    }

    /**
     * Fields are joined in the order package, name, i2, id, i3. Example: package p, name n, i2 3,
     * id 7 and i3 400 give "p-n-3-7-400".
     */
    public static String createCacheKey(Resources resources, int i, String str, int i2, int i3) {
        return resources.getResourcePackageName(i) + "-" + str + "-" + i2 + "-" + i + "-" + i3;
    }

    public static Typeface fetchFont(Context context, FontEntry fontEntry, Resources resources, int i, String str, int i2, int i3, FontCallback resultCallback) {
        Typeface typeface;
        boolean z;
        FontResult fontResult;
        if (fontEntry instanceof ProviderFontEntry) {
            ProviderFontEntry providerFontEntry = (ProviderFontEntry) fontEntry;
            String str2 = providerFontEntry.familyName;
            typeface = null;
            Typeface systemTypeface;
            if (str2 == null || str2.isEmpty()) {
                systemTypeface = null;
            } else {
                // Style 0 is Typeface.NORMAL. A family that isn't installed comes back equal to
                // the default typeface, and the next check discards it.
                systemTypeface = Typeface.create(str2, 0);
                Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                // A family name that resolves to the default typeface means it is not installed
                if (systemTypeface == null || systemTypeface.equals(defaultTypeface)) {
                    systemTypeface = null;
                }
            }
            if (systemTypeface != null) {
                // The callback is posted to the main looper, but the typeface is returned at once.
                // This early return skips the typefaceCache store at the end.
                new Handler(Looper.getMainLooper()).post(new BufferDrainTask(resultCallback, 14, systemTypeface));
                return systemTypeface;
            }
            // Status 0 selects the blocking fetch; any other status uses the queued background
            // fetch.
            if (providerFontEntry.status == 0) {
                z = true;
            } else {
                z = false;
            }
            int i4 = providerFontEntry.timeout;
            Handler handler = new Handler(Looper.getMainLooper());
            CallbackHolder callbackHolder = new CallbackHolder();
            callbackHolder.delegate = resultCallback;
            ProviderRequest providerRequest = providerFontEntry.request;
            CameraPrefs cameraPrefs = new CameraPrefs(callbackHolder, handler, 7, false);
            if (z) {
                // The provider cache key is the authority and i3 joined by "-", for example
                // "a-400". It differs from the typefaceCache key.
                String str3 = (providerRequest.authority) + "-" + i3;
                Typeface typeface2 = (Typeface) FontRequestTask.cache.get(str3);
                if (typeface2 != null) {
                    // A cache hit is still delivered through a handler post, so the callback
                    // always runs on the main looper.
                    handler.post(new DelayedTask(callbackHolder, 3, typeface2));
                    typeface = typeface2;
                } else if (i4 == -1) {
                    fontResult = FontRequestTask.fetchSync(str3, context, providerRequest, i3);
                    cameraPrefs.dispatchTypeface(fontResult);
                    typeface = fontResult.typeface;
                } else {
                    FontRequestTask fontRequestTask = new FontRequestTask(str3, context, providerRequest, i3, 0);
                    try {
                        Future submit = FontRequestTask.executor.submit(fontRequestTask);
                        try {
                            // Waits at most i4 ms. A timeout is turned into InterruptedException,
                            // so timeout and interruption both end in the failure post with code
                            // -3, while an ExecutionException escapes as RuntimeException.
                            fontResult = (FontResult) submit.get(i4, TimeUnit.MILLISECONDS);
                        } catch (ExecutionException e) {
                            throw new RuntimeException(e);
                        } catch (InterruptedException e2) {
                            throw e2;
                        } catch (TimeoutException e3) {
                            throw new InterruptedException("timeout");
                        }
                        cameraPrefs.dispatchTypeface(fontResult);
                        typeface = fontResult.typeface;
                    } catch (InterruptedException e4) {
                        Handler handler2 = (Handler) cameraPrefs.holder;
                        CallbackHolder callbackHolder2 = (CallbackHolder) cameraPrefs.owner;
                        handler2.post(new FontFailTask(callbackHolder2, -3));
                    }
                }
            } else {
                String str4 = (providerRequest.authority) + "-" + i3;
                Typeface typeface3 = (Typeface) FontRequestTask.cache.get(str4);
                if (typeface3 != null) {
                    handler.post(new DelayedTask(callbackHolder, 3, typeface3));
                    typeface = typeface3;
                } else {
                    FontReply resultTask = new FontReply(0, cameraPrefs);
                    Object obj = FontRequestTask.lock;
                    // The lock makes checking and registering the pending list one step, so two
                    // callers for the same key can't both start a fetch.
                    synchronized (obj) {
                        PendingRequestMap pendingRequestMap = FontRequestTask.pendingRequests;
                        ArrayList arrayList = (ArrayList) pendingRequestMap.getOrDefault(str4, null);
                        if (arrayList != null) {
                            // A request for this font is already running; wait for its result
                            arrayList.add(resultTask);
                            // typeface is still null here, so this caller gets null back and
                            // nothing is cached on this call.
                            return typeface;
                        }
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(resultTask);
                        // The first caller for a key registers the list and then starts the fetch
                        // outside the lock.
                        pendingRequestMap.put(str4, arrayList2);
                    }
                    FontRequestTask fontRequestTask2 = new FontRequestTask(str4, context, providerRequest, i3, 1);
                    ThreadPoolExecutor threadPoolExecutor = FontRequestTask.executor;
                    FontReply resultTask2 = new FontReply(1, str4);
                    Handler callbackHandler;
                    // Replies go to the current thread's looper, or to the main looper when this
                    // thread has none.
                    if (Looper.myLooper() == null) {
                        callbackHandler = new Handler(Looper.getMainLooper());
                    } else {
                        callbackHandler = new Handler();
                    }
                    FontReplyTask switchRunnable = new FontReplyTask();
                    switchRunnable.payload = fontRequestTask2;
                    switchRunnable.context = resultTask2;
                    switchRunnable.owner = callbackHandler;
                    // After starting the background fetch this path returns null; the result
                    // arrives only through the callback.
                    threadPoolExecutor.execute(switchRunnable);
                }
            }
        } else {
            typeface = impl.createFromResources(context, (ResourceFontEntry) fontEntry, resources, i3);
            if (typeface != null) {
                new Handler(Looper.getMainLooper()).post(new BufferDrainTask(resultCallback, 14, typeface));
            } else {
                // Failure is reported directly on the calling thread, unlike success, which is
                // posted.
                resultCallback.onFailed();
            }
        }
        if (typeface != null) {
            // Only non-null results reached this far are cached; the system-family path returned
            // before this point.
            typefaceCache.put(createCacheKey(resources, i, str, i2, i3), typeface);
        }
        return typeface;
    }
}
