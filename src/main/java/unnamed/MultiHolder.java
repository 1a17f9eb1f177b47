/*
 * Holds two untyped slots, first and second, whose types depend on the kind fixed at construction,
 * and each method casts them to the types it expects. Calling a method on a holder built for
 * another kind fails at the first cast or reads the wrong data. Kind 11 is a registry of size
 * groups kept as two parallel lists. Other kinds cover a document tree, logging through a
 * transport, a JSON installation record written to disk, retry of trigger registration, an
 * operator registry, multi-level lookup tables and a cached key lookup through a content provider.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.DocumentsContract;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose holder whose meaning of {@link #first} and {@link #second} depends on {@link #kind}.
 */
public class MultiHolder implements SizeListener, StackTraceTrimmer, Stoppable, ConfigSource, ValueSupplier2, LifecycleCallbacks, Presenter, Shutdownable {

    /**
     * Fixed at construction. It picks the branch taken in the constructor, toString and
     * onResultReceived, and tells which slot types the other methods may assume.
     */
    public final int kind;

    /**
     * Both slots are plain Object. Every method casts them at use, so the pairing of kind and slot
     * types is the only thing that keeps calls valid.
     */
    public Object first;
    public Object second;

    /**
     * Fills both slots for kinds 11, 18, 19 and 21; any other kind gets two fresh AtomicInteger
     * counters.
     */
    public MultiHolder(int type) {
        kind = type;
        switch (type) {
            case 11:
                // Kind 11 starts an empty size registry. first holds SizeGroup objects and second
                // their String keys, and the key at index i names the group at index i;
                // ensureGroup keeps the two lists aligned.
                first = new ArrayList();
                second = new ArrayList();
                break;
            case 18:
                // Weak keys let an entry vanish once its key is otherwise unreachable.
                // notifyCompletion locks on these synchronized wrappers while it copies them.
                first = Collections.synchronizedMap(new WeakHashMap());
                second = Collections.synchronizedMap(new WeakHashMap());

                break;
            case 19:
                first = new SparseIntArray();
                second = DefaultValues.instance;
                break;
            case 21:
                // Kind 21: first maps an operator code, written as a decimal string, to the group
                // that handles it. second is the fallback group for names that are not in the map.
                first = new HashMap<String, OperatorGroup>();
                second = new OperatorGroup(6);
                OperatorGroup bitwiseOps = new OperatorGroup(0);
                bitwiseOps.operators.add(OperatorType.BITWISE_AND);
                bitwiseOps.operators.add(OperatorType.BITWISE_LEFT_SHIFT);
                bitwiseOps.operators.add(OperatorType.BITWISE_NOT);
                bitwiseOps.operators.add(OperatorType.BITWISE_OR);
                bitwiseOps.operators.add(OperatorType.BITWISE_RIGHT_SHIFT);
                bitwiseOps.operators.add(OperatorType.BITWISE_UNSIGNED_RIGHT_SHIFT);
                bitwiseOps.operators.add(OperatorType.BITWISE_XOR);
                // Each registerOperators call overwrites entries with the same code. If two groups
                // listed the same operator, the group registered later here would win.
                registerOperators(bitwiseOps);

                OperatorGroup comparisonOps = new OperatorGroup(1);
                comparisonOps.operators.add(OperatorType.EQUALS);
                comparisonOps.operators.add(OperatorType.GREATER_THAN);
                comparisonOps.operators.add(OperatorType.GREATER_THAN_EQUALS);
                comparisonOps.operators.add(OperatorType.IDENTITY_EQUALS);
                comparisonOps.operators.add(OperatorType.IDENTITY_NOT_EQUALS);
                comparisonOps.operators.add(OperatorType.LESS_THAN);
                comparisonOps.operators.add(OperatorType.LESS_THAN_EQUALS);
                comparisonOps.operators.add(OperatorType.NOT_EQUALS);
                registerOperators(comparisonOps);

                OperatorGroup controlOps = new OperatorGroup(2);
                controlOps.operators.add(OperatorType.APPLY);
                controlOps.operators.add(OperatorType.BLOCK);
                controlOps.operators.add(OperatorType.BREAK);
                controlOps.operators.add(OperatorType.CASE);
                controlOps.operators.add(OperatorType.DEFAULT);
                controlOps.operators.add(OperatorType.CONTINUE);
                controlOps.operators.add(OperatorType.DEFINE_FUNCTION);
                controlOps.operators.add(OperatorType.FN);
                controlOps.operators.add(OperatorType.IF);
                controlOps.operators.add(OperatorType.QUOTE);
                controlOps.operators.add(OperatorType.RETURN);
                controlOps.operators.add(OperatorType.SWITCH);
                controlOps.operators.add(OperatorType.TERNARY);
                registerOperators(controlOps);

                OperatorGroup logicalOps = new OperatorGroup(3);
                logicalOps.operators.add(OperatorType.AND);
                logicalOps.operators.add(OperatorType.NOT);
                logicalOps.operators.add(OperatorType.OR);
                registerOperators(logicalOps);

                OperatorGroup loopOps = new OperatorGroup(4);
                loopOps.operators.add(OperatorType.FOR_IN);
                loopOps.operators.add(OperatorType.FOR_IN_CONST);
                loopOps.operators.add(OperatorType.FOR_IN_LET);
                loopOps.operators.add(OperatorType.FOR_LET);
                loopOps.operators.add(OperatorType.FOR_OF);
                loopOps.operators.add(OperatorType.FOR_OF_CONST);
                loopOps.operators.add(OperatorType.FOR_OF_LET);
                loopOps.operators.add(OperatorType.WHILE);
                registerOperators(loopOps);

                OperatorGroup mathOps = new OperatorGroup(5);
                mathOps.operators.add(OperatorType.ADD);
                mathOps.operators.add(OperatorType.DIVIDE);
                mathOps.operators.add(OperatorType.MODULUS);
                mathOps.operators.add(OperatorType.MULTIPLY);
                mathOps.operators.add(OperatorType.NEGATE);
                mathOps.operators.add(OperatorType.POST_DECREMENT);
                mathOps.operators.add(OperatorType.POST_INCREMENT);
                mathOps.operators.add(OperatorType.PRE_DECREMENT);
                mathOps.operators.add(OperatorType.PRE_INCREMENT);
                mathOps.operators.add(OperatorType.SUBTRACT);
                registerOperators(mathOps);

                OperatorGroup dataOps = new OperatorGroup(7);
                dataOps.operators.add(OperatorType.ASSIGN);
                dataOps.operators.add(OperatorType.CONST);
                dataOps.operators.add(OperatorType.CREATE_ARRAY);
                dataOps.operators.add(OperatorType.CREATE_OBJECT);
                dataOps.operators.add(OperatorType.EXPRESSION_LIST);
                dataOps.operators.add(OperatorType.GET);
                dataOps.operators.add(OperatorType.GET_INDEX);
                dataOps.operators.add(OperatorType.GET_PROPERTY);
                dataOps.operators.add(OperatorType.NULL);
                dataOps.operators.add(OperatorType.SET_PROPERTY);
                dataOps.operators.add(OperatorType.TYPEOF);
                dataOps.operators.add(OperatorType.UNDEFINED);
                dataOps.operators.add(OperatorType.VAR);
                registerOperators(dataOps);

                break;
            default:
                first = new AtomicInteger();
                second = new AtomicInteger();
                break;
        }
    }

    /**
     * Stores both slots in order. listChildren builds its children this way with kind 13, a
     * Context and a document Uri.
     */
    public MultiHolder(Object ref, int depth, Object paginated) {
        kind = depth;
        first = ref;
        second = paginated;
    }

    /**
     * The arguments cross over: the parameter named first goes into the second slot and registry
     * goes into the first slot.
     */
    public MultiHolder(Object first, Object registry, int depth, boolean digit) {
        kind = depth;
        second = first;
        this.first = registry;

    }

    /**
     * Only kind is set and both slots stay null, so they must be filled before any method reads
     * them.
     */
    public MultiHolder(int depth, boolean tests) {
        kind = depth;
    }

    /**
     * Only second is set; first stays null.
     */
    public MultiHolder(int number, Object o) {
        kind = number;
        second = o;
    }

    /**
     * Kind 4: addField appends "name=value" strings to the list in first, and toString prints them
     * after the simple class name of the object in second.
     */
    public MultiHolder(Object t) {
        kind = 4;
        second = t;
        first = new ArrayList<>();
    }

    /**
     * Kind 25: the callback wraps this holder and is registered on o before first is assigned, and
     * first then starts as an empty HashSet.
     */
    public MultiHolder(ContentHolderCallback o, FlowSource h) {
        kind = 25;
        second = h;
        o.addCallback(new Callback2(0, this));
        first = new HashSet<>();
    }

    /**
     * Kind 12 keeps the Resources and the package name that owns a fixed resource id, so
     * getStringByName can look strings up by name in that package.
     */
    public MultiHolder(Context cxt) {
        kind = 12;
        Preconditions.checkNotNull(cxt);
        Resources cf = cxt.getResources();
        first = cf;
        second = cf.getResourcePackageName(2131624099);
    }

    /**
     * Kind 1: trimStackTrace tries the trimmers in first and uses the SettingsParser in second as
     * its last step.
     */
    public MultiHolder(StackTraceTrimmer[] trimmers) {
        kind = 1;
        first = trimmers;
        second = new SettingsParser(0);
    }

    /**
     * Kind 23 builds the transport that the log methods send through. If registry setup or
     * transport lookup throws anything, the transport is marked disabled and the constructor still
     * completes.
     */
    public MultiHolder(Context context, LogSource logProvider) {
        kind = 23;
        LogTransport sync = new LogTransport();
        try {
            TransportRegistry.initialize(context);
            sync.transport = TransportRegistry.instance().newFactory(TransportDestinations.defaultDestination)
                    .getTransport("PLAY_BILLING_LIBRARY", new ProtoEncoding("proto"), new ProtoTransformer(2));
        } catch (Throwable e) {
            sync.disabled = true;
        }
        second = sync;
        first = logProvider;
    }

    public MultiHolder(ThreadHolder parent) {
        kind = 24;
        // Kind 24 pairs the given holder with a Handler bound to the main thread's Looper, so
        // anything posted through it runs on that thread.
        second = new Handler(Looper.getMainLooper());
        first = parent;
    }

    public MultiHolder(ViewLayoutInfo helper) {
        kind = 16;
        first = helper;
        // Kind 16: findChildInBounds reuses this one matcher for every bounds check and overwrites
        // its fields on each child. flags starts at 0.
        PositionMatcher temporary = new PositionMatcher();
        temporary.flags = 0;
        second = temporary;
    }

    @Override
    public void onShown() {

        // In this role second is the camera settings controller and first is a String used as the
        // prefix of the status message.
        CameraSettingsController2 cameraSettingsController2 = (CameraSettingsController2) second;
        CameraActivity activity = cameraSettingsController2.activity;

        // Nothing is shown unless at least one presentation display or secondary display has been
        // counted.
        if (CameraActivity.presentationDisplayCount <= 0 && CameraActivity.secondaryDisplayCount <= 0) {
            return;
        }

        PresentationHelper presentation = activity.presentation;

        presentation.active = true;

        presentation.applyMode(CameraActivity.presentationMode);

        activity.presentation.show();

        // Controller state is refreshed only after the presentation is showing.
        cameraSettingsController2.updatePresentationState();

        // For example, if first is "Cam" the status text is "Cam > presentationIntinalization",
        // passed with 300 and two false flags.
        activity.showStatus(((String) first).concat(" > presentationIntinalization"), false, 300, false);

    }

    @Override
    public void onHidden() {

        CameraActivity activity = ((CameraSettingsController2) second).activity;

        // Repeating capture is stopped before the session is closed. An exception from either call
        // is reported with an empty pair array and printed, and the method goes on.
        if (activity.captureSession != null) {
            try {
                activity.captureSession.stopRepeating();
                activity.captureSession.close();
            } catch (Exception ex) {
                activity.reportError(ex, new Pair[0]);
                ex.printStackTrace();
            }
        }

        // The overlay reference is cleared whether or not a session existed or closed without
        // error.
        activity.focusOverlay = null;

    }

    @Override
    public void onDismissed() {

    }

    /**
     * For kind 13 holders (Context in first, document Uri in second): reads the provider's
     * _display_name column for that Uri.
     */
    public String getDisplayName() {
        return ThemeColors.queryForString((Context) first, (Uri) second, "_display_name");
    }

    public long getFileSize() {
        // Uses the same query path as getDisplayName, reading the _size column instead.
        return ThemeColors.queryForLong((Context) first, (Uri) second, "_size");
    }

    /**
     * Lists the documents below this tree document; a failed query gives an empty array.
     */
    public MultiHolder[] listChildren() {
        final Context context = (Context) first;
        final ContentResolver resolver = context.getContentResolver();
        final Uri treeUri = (Uri) second;
        // Builds the URI that lists the children of this document, using its own document id
        // within the same tree.
        final Uri self = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri,
                DocumentsContract.getDocumentId(treeUri));
        final ArrayList<Uri> results = new ArrayList<>();
        Cursor c = null;
        try {
            // Only the document id column is requested, because each child is rebuilt as a tree
            // URI from that id.
            c = resolver.query(self, new String[] {DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null,
                    null);
            // A null cursor makes moveToNext throw, which the catch below treats as a failed
            // query. If a failure happens after some rows, the URIs read so far are kept and
            // returned.
            while (c.moveToNext()) {
                final String documentId = c.getString(0);
                final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri,
                        documentId);
                results.add(documentUri);
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            if (c != null) {
                try {
                    // Runtime exceptions from closing propagate to the caller; checked ones are
                    // dropped.
                    MathUtils2.closeQuietly(c);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    // a failure while closing is ignored
                }
            }
        }

        final Uri[] result = results.toArray(new Uri[results.size()]);
        MultiHolder[] values = new MultiHolder[result.length];
        for (int i = 0; i < result.length; i++) {
            // Each child gets kind 13 and the same Context, so getDisplayName, getFileSize and
            // listChildren work on it too.
            values[i] = new MultiHolder(context, 13, result[i]);
        }
        return values;
    }

    public Expression resolveFunction(Request request, Expression expression) {
        // The null check on request runs first, so a null request fails even when expression is
        // not a call.
        Preconditions.checkNotNull(request);
        if (expression instanceof FunctionCall) {
            FunctionCall call = (FunctionCall) expression;
            ArrayList args = call.args;
            String name = call.name;
            HashMap registry = (HashMap) this.first;
            OperatorGroup group;
            // Kind 21: names are looked up among the decimal code strings written by
            // registerOperators. If an operator's code is 12, a call named "12" goes to that
            // operator's group; any name not in the map goes to the fallback group in second.
            if (registry.containsKey(name))
                group = (OperatorGroup) registry.get(name);
            else
                group = (OperatorGroup) this.second;
            return group.evaluate(name, request, args);
        }

        // Anything other than a FunctionCall is returned unchanged.
        return expression;
    }

    public MultiHolder copy() {
        // Builds a fresh kind-11 holder with empty lists, then copies each group into it.
        MultiHolder glue = new MultiHolder(11);
        for (SizeGroup group : (ArrayList<SizeGroup>) first) {
            // The new group keeps the owner of the source group, not the new holder.
            SizeGroup newGroup = new SizeGroup(group.owner);

            ArrayList<Size> aSizes = group.primarySizes;
            for(Size size : aSizes) {
                // Duplicates within each source list are dropped during the copy. The Size objects
                // are shared, which is harmless because android.util.Size is immutable.
                if (!newGroup.primarySizes.contains(size)) {
                    newGroup.primarySizes.add(size);
                }
            }

            ArrayList<Size> cSizes = group.secondarySizes;
            for (Size size : cSizes) {
                if (!newGroup.secondarySizes.contains(size)) {
                    newGroup.secondarySizes.add(size);
                }
            }

            ArrayList<Size> bSizes = group.primaryAltSizes;
            for (Size size : bSizes) {
                if (!newGroup.primaryAltSizes.contains(size)) {
                    newGroup.primaryAltSizes.add(size);
                }
            }

            ArrayList<Size> dSizes = group.secondaryAltSizes;
            for (Size size : dSizes) {
                if (!newGroup.secondaryAltSizes.contains(size)) {
                    newGroup.secondaryAltSizes.add(size);
                }
            }

            newGroup.limitSize = group.limitSize;

            ((ArrayList)glue.first).add(newGroup);

        }

        ((ArrayList)glue.second).addAll((ArrayList) second);

        // Keys are appended in the same order as the groups, so the copy keeps the key-to-group
        // alignment by index.
        return glue;

    }

    public void clearSizes(String capability) {

        // An unknown key does nothing. For a known key only the primary and secondary lists are
        // emptied; the alt lists and the limit size are kept.
        int index = ((ArrayList) second).indexOf(capability);

        if (index != -1) {
            SizeGroup group = (SizeGroup)((ArrayList) first).get(index);
            if(group != null) {
                group.primarySizes.clear();
                group.secondarySizes.clear();
            }
        }

    }

    public File getInstallationFile() {

        // Builds the path once on first use. The check is repeated inside the lock so that threads
        // racing here still assign the field only once.
        if (first == null) {

            synchronized (this) {

                if (first == null) {

                    AppInfo appInfo = (AppInfo) second;

                    appInfo.ensureActive();

                    File filesDir = appInfo.context.getFilesDir();

                    // For a persistence key k the file is "PersistedInstallation.k.json" in the
                    // app's files directory.
                    String fileName = "PersistedInstallation" + "." + ((AppInfo) second).persistenceKey() + ".json";

                    File safeFile = new File(filesDir, fileName);

                    first = safeFile;

                }

            }

        }

        return (File) first;

    }

    public void saveInstallation(InstallationEntry prefs) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", prefs.fid);
            // Status is stored as an ordinal number, and readInstallation maps that number back
            // through statusValues.
            json.put("Status", MathUtils2.statusOrdinal(prefs.status));
            json.put("AuthToken", prefs.authToken);
            json.put("RefreshToken", prefs.refreshToken);
            json.put("TokenCreationEpochInSecs", prefs.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", prefs.expiresInSecs);
            json.put("FisError", prefs.fisError);

            AppInfo appInfo = (AppInfo) second;
            appInfo.ensureActive();
            // The temp file goes into the same directory as the target, so the rename below
            // replaces the record in one step and readers see either the old file or the whole new
            // one.
            File tmp = File.createTempFile("PersistedInstallation", "tmp", appInfo.context.getFilesDir());

            try (FileOutputStream outputStream = new FileOutputStream(tmp)) {

                outputStream.write(json.toString().getBytes("UTF-8"));
            }

            // If renaming fails, the IOException is caught below and the temp file is left in the
            // directory.
            if (!tmp.renameTo(getInstallationFile())) {

                throw new IOException("unable to rename the tmpfile to PersistedInstallation");

            }

        } catch (JSONException | IOException e) {
            // failures are ignored; the stored installation stays as it was
        }
    }

    public InstallationEntry readInstallation() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Reads the file in 16 KB blocks until read returns -1, collecting the bytes in memory.
        byte[] block = new byte[16384];
        JSONObject filteredObject;
        try (FileInputStream reader = new FileInputStream(getInstallationFile())) {
            while (true) {
                int read = reader.read(block, 0, 16384);
                if (read < 0) {
                    // Only at end of file is the whole buffer parsed as JSON.
                    filteredObject = new JSONObject(buffer.toString());
                    break;
                }
                buffer.write(block, 0, read);
            }
        } catch (IOException | JSONException ex) {

            // A missing file, a read error or invalid JSON all give an empty object, so every
            // field below takes its default.
            filteredObject = new JSONObject();

        }

        String fid = filteredObject.optString("Fid", /* defaultValue= */ null);
        int intRegistrationStatus = filteredObject.optInt("Status", 0);
        String authToken = filteredObject.optString("AuthToken", /* defaultValue= */ null);
        String refreshToken = filteredObject.optString("RefreshToken", /* defaultValue= */ null);
        long tokenCreationEpochInSecs = filteredObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = filteredObject.optLong("ExpiresInSecs", 0L);
        String fisError = filteredObject.optString("FisError", /* defaultValue= */ null);
        // The stored ordinal is used as an index into statusValues(5). An index outside that array
        // throws ArrayIndexOutOfBoundsException, which is not caught here.
        int registrationStatus = MathUtils2.statusValues(5)[intRegistrationStatus];

        // A status of 0 goes to the error log and returns null; any other status returns a new
        // entry.
        if (registrationStatus != 0) {
            String missing;
            if (registrationStatus == 0) {
                missing = " registrationStatus";
            } else {
                missing = "";
            }
            if (missing.isEmpty()) {
                return new InstallationEntry(fid, registrationStatus, authToken, refreshToken,
                        expiresInSecs, tokenCreationEpochInSecs, fisError);
            }
            MultiRoleComponent.throwIllegalState("Missing required properties:".concat(missing));
            return null;
        }
        ErrorLogger.error("Null registrationStatus");
        return null;

    }

    @Override
    public String toString() {

        int i = 0;

        switch (kind) {
            case 4:
                StringBuilder sb = new StringBuilder(100);
                // For example, with a second of class Foo and the list holding "x=1" and "y=2",
                // the result is "Foo{x=1, y=2}".
                sb.append(second.getClass().getSimpleName()).append('{');
                ArrayList<String> observers = (ArrayList<String>) first;
                for (int size = observers.size(); i < size; i++) {
                    sb.append(observers.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            case 7:
                String s = "[ ";
                if (first != null) {
                    // Prints exactly nine values, so the holder's array must have at least nine
                    // entries whenever first is set.
                    for (i = 0; i < 9; i++) {
                        s = MathUtils2.builderOf(s).append(((ArrayHolder) first).values[i]).append(" ").toString();
                    }
                }
                StringBuilder appending = SizeConfigurator.concat(s, "] ");
                // The holder's own toString follows "] "; with a null first the result is "[ ]
                // null".
                return appending.append((ArrayHolder) first).toString();
            default:
                return super.toString();
        }
    }

    public void logSettingsEvent(SettingsChangeEvent settingsChangeEvent) {
        try {
            // A null event is ignored. Any Throwable, including failures from a disabled
            // transport, is caught and logged as a warning, so logging never throws to the caller.
            if (settingsChangeEvent == null) {

                return;

            }
            LogEventBuilder builder = LogEvent.newBuilder();
            builder.setSource((LogSource) first);
            builder.prepare();
            // The setter writes the payload directly into the builder's instance after prepare,
            // and build then produces the event that is sent.
            LogEvent.setSettingsChange((LogEvent) builder.instance, settingsChangeEvent);
            ((LogTransport) second).send((LogEvent) builder.build());
        } catch (Throwable e) {
            ErrorLogger.logWarning("BillingLogger", "Unable to log.", e);
        }
    }

    public void logCancelEvent(final CancelEvent event) {
        try {
            // Unlike the settings, update and consume variants, this one has no null check. A null
            // event goes on to setCancel, and anything that throws is caught below.
            LogEventBuilder builder = LogEvent.newBuilder();
            builder.setSource((LogSource) first);
            builder.prepare();
            LogEvent.setCancel((LogEvent) builder.instance, event);
            LogEvent logEvent = (LogEvent) builder.build();
            ((LogTransport) second).send(logEvent);
        } catch (Throwable e) {
            ErrorLogger.logWarning("BillingLogger", "Unable to log.", e);
        }
    }


    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {

        // Traces of 1024 frames or fewer are returned unchanged.
        if (stackTrace.length <= 1024) {

            return stackTrace;

        }

        StackTraceElement[] newTrace = stackTrace;
        StackTraceTrimmer[] arrayOfStackTraceTrimmer = (StackTraceTrimmer[]) first;
        // Only the first element of the trimmer array is consulted, so the array must hold at
        // least one trimmer whenever a trace exceeds 1024 frames.
        for (int i = 0; i < 1; i++) {
            StackTraceTrimmer trimmer = arrayOfStackTraceTrimmer[i];
            if (newTrace.length <= 1024) {

                break;

            }

            newTrace = trimmer.trimStackTrace(stackTrace);
        }
        // If the result is still over 1024 frames, the SettingsParser in second trims it as a last
        // step.
        if (newTrace.length > 1024) {

            newTrace = ((SettingsParser) second).trimStackTrace(newTrace);

        }

        return newTrace;
    }

    public void logPurchaseFlowEvent(PurchaseFlowEvent event) {
        try {
            // Uses the same pattern as the other log methods: source from first, transport from
            // second, and all failures logged as warnings.
            LogTransport transport = (LogTransport)second;
            LogEventBuilder builder = LogEvent.newBuilder();
            builder.setSource((LogSource) first);
            builder.prepare();
            LogEvent.setPurchaseFlow((LogEvent) builder.instance, event);
            LogEvent logEvent = (LogEvent) builder.build();
            transport.send(logEvent);
        } catch (Throwable e) {
            ErrorLogger.logWarning("BillingLogger", "Unable to log.", e);
        }

    }

    public void logUpdateEvent(ProtoSettingsMessage protoSettingsMessage) {
        try {
            // A null message is ignored before any builder work.
            if (protoSettingsMessage == null) {

                return;

            }
            LogEventBuilder builder = LogEvent.newBuilder();
            builder.setSource((LogSource) first);
            builder.prepare();
            LogEvent.setUpdate((LogEvent) builder.instance, protoSettingsMessage);
            LogEvent logEvent = (LogEvent) builder.build();
            ((LogTransport) second).send(logEvent);
        } catch (Throwable e) {
            ErrorLogger.logWarning("BillingLogger", "Unable to log.", e);
        }
    }

    public void logConsumeEvent(ConsumeEvent consumeEvent) {
        try {
            // A null event is ignored before any builder work.
            if (consumeEvent == null) {

                return;

            }
            LogEventBuilder builder = LogEvent.newBuilder();
            builder.setSource((LogSource) first);
            builder.prepare();
            LogEvent.setConsume((LogEvent) builder.instance, consumeEvent);
            LogEvent logEvent = (LogEvent) builder.build();
            ((LogTransport) second).send(logEvent);
        } catch (Throwable e) {
            ErrorLogger.logWarning("BillingLogger", "Unable to log.", e);
        }
    }

    public void registerOperators(OperatorGroup unaryOperatorGroup) {

        ArrayList operators = unaryOperatorGroup.operators;
        for (Object unaryOperator : operators) {
            // The key is the operator's numeric code as a decimal string: code 7 becomes "7".
            // Every operator in the group maps to the same group object.
            String opcode = Integer.valueOf(((OperatorType) unaryOperator).code).toString();
            ((HashMap) first).put(opcode, unaryOperatorGroup);
        }

    }

    public void notifyCompletion(boolean backgroundThread, Status status) {
        HashMap attachedValueListenersCopy;
        // Each map is copied under its own lock, and the copies are iterated without locking, so
        // listeners can be added or removed while notification runs.
        synchronized ((Map) first) {
            attachedValueListenersCopy = new HashMap<>((Map) first);
        }
        HashMap attachedListenersCopy;
        synchronized ((Map) second) {
            attachedListenersCopy = new HashMap<>((Map) second);
        }
        for (Map.Entry entry : (Set<Map.Entry>) attachedValueListenersCopy.entrySet()) {
            // Off the background thread, entries whose Boolean value is false are skipped; on the
            // background thread every entry qualifies.
            if (!backgroundThread && !(Boolean) entry.getValue()) {
                continue;
            }
            // The first qualifying entry in the first map calls Failures.raise and returns, so the
            // second map is not processed in that case.
            Failures.raise();
            return;
        }
        // Each qualifying event in the second map is failed with a StatusResult built from the
        // given status.
        for (Map.Entry entry : (Set<Map.Entry>) attachedListenersCopy.entrySet()) {
            if (!backgroundThread && !(Boolean) entry.getValue()) {
                continue;
            }
            ((Event) entry.getKey()).setException(new StatusResult(status));
        }
    }

    public void persistUriSources() {
        AppMeasurementRuntime runtime = (AppMeasurementRuntime) ((TriggerManager) this.second).runtime;
        MeasurementConfig measurementConfig = runtime.config;
        AppMeasurementRuntime.ensureComponent(measurementConfig);
        SparseArray trackedUris = measurementConfig.uriSources();
        TriggerUri triggerUri = (TriggerUri) this.first;
        // put replaces any timestamp already stored for the same source.
        trackedUris.put(triggerUri.source, triggerUri.timestamp);
        MeasurementConfig config = runtime.config;
        AppMeasurementRuntime.ensureComponent(config);

        // Flattens the sparse array into two parallel arrays with the same index order.
        // SparseArray keeps keys sorted, so {7→250, 3→100} becomes sources [3, 7] and times [100,
        // 250].
        int[] sources = new int[trackedUris.size()];
        long[] times = new long[trackedUris.size()];

        for (int i = 0; i < trackedUris.size(); i++) {
            sources[i] = trackedUris.keyAt(i);
            times[i] = (Long) trackedUris.valueAt(i);
        }

        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sources);
        bundle.putLongArray("uriTimestamps", times);
        // Saves both arrays together under separate keys so they can be rebuilt as pairs.
        config.saveUriSources(bundle);
    }

    public void handleTriggerError(Throwable throwable) {
        TriggerUri triggerUri = (TriggerUri) this.first;
        TriggerManager triggerManager = (TriggerManager)this.second;
        // The thread check runs before any manager state is changed.
        triggerManager.checkThread();
        // Clearing this flag lets another registration start once this error is handled.
        triggerManager.registering = false;

        AppMeasurementRuntime appMeasurementRuntime = (AppMeasurementRuntime) triggerManager.runtime;
        MeasurementFlags featureFlags = appMeasurementRuntime.flags;

        LogSafe logSafe = appMeasurementRuntime.logger;

        // 1: retry soon, 2: retry with growing delay, 3: drop the URI
        int retryType = 2;
        // Errors are classified only when this flag is on; otherwise retryType stays 2, the
        // growing delay.
        if (featureFlags.isFlagEnabled(null, ConfigKeys.CLASSIFY_TRIGGER_ERRORS)) {

            String throwableMsg = throwable.getMessage();

            // Cleared on every classified error and set again only when the message mentions
            // Background.
            triggerManager.backgroundRestricted = false;

            // A null message leaves retryType at 2, whatever the exception type.
            if (throwableMsg != null) {

                // For example, an IllegalStateException with message "Background start not
                // allowed" gives retry type 1 and sets backgroundRestricted; a SecurityException
                // whose message does not end in READ_DEVICE_CONFIG gives type 3.
                if (throwable instanceof IllegalStateException || throwableMsg.contains("garbage collected") || throwable.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (throwableMsg.contains("Background")){
                        triggerManager.backgroundRestricted = true;
                    }
                    retryType = 1;
                } else {
                    if (throwable instanceof SecurityException && !throwableMsg.endsWith("READ_DEVICE_CONFIG")) {
                        retryType = 3;
                    }
                }
            }
        }

        switch (retryType) {

            case 1:

                AppMeasurementRuntime.ensureInitialized(logSafe);
                logSafe.warn.logArgs(
                        LogSafe.safe(appMeasurementRuntime.context.getPackageName()),
                        LogSafe.safe(throwable.toString()),
                        "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");

                // Type 1 resets the delay and requeues the URI without scheduling a task here.
                triggerManager.retryDelaySeconds = 1;

                triggerManager.pendingTriggers().add(triggerUri);

                break;

            case 2:

                triggerManager.pendingTriggers().add(triggerUri);

                // Type 2 requeues the URI and checks the current delay against the configured
                // maximum.
                if (triggerManager.retryDelaySeconds > ((Integer) ConfigKeys.MAX_TRIGGER_RETRY_DELAY.get(null)).intValue()) {

                    // Past the maximum the delay goes back to 1 second and no retry is scheduled
                    // from this call.
                    triggerManager.retryDelaySeconds = 1;

                    AppMeasurementRuntime.ensureInitialized(logSafe);
                    logSafe.warn.logArgs(
                            LogSafe.safe(appMeasurementRuntime.context.getPackageName()),
                            LogSafe.safe(throwable.toString()),
                            "registerTriggerAsync failed. May try later. App ID, throwable");

                } else {

                    AppMeasurementRuntime.ensureInitialized(logSafe);
                    logSafe.warn.logFormat("registerTriggerAsync failed. App ID, delay in seconds, throwable",
                            LogSafe.safe(appMeasurementRuntime.context.getPackageName()),
                            LogSafe.safe(String.valueOf(triggerManager.retryDelaySeconds)),
                            LogSafe.safe(throwable.toString()));

                    int t = triggerManager.retryDelaySeconds;

                    if (triggerManager.retryTask == null) {

                        triggerManager.retryTask = new RetryTask(triggerManager, appMeasurementRuntime, 1);

                    }

                    // Delay is kept in seconds and scheduled in milliseconds: a delay of 4
                    // schedules the task after 4000 ms.
                    triggerManager.retryTask.schedule(t * 1000L);

                    // Doubling gives delays of 1, 2, 4, 8 seconds and so on until the maximum is
                    // exceeded and the reset above applies.
                    triggerManager.retryDelaySeconds += triggerManager.retryDelaySeconds;
                }
                break;


            default:

                AppMeasurementRuntime.ensureInitialized(logSafe);
                logSafe.error.logArgs(
                        LogSafe.safe(appMeasurementRuntime.context.getPackageName()),
                        throwable,
                        "registerTriggerAsync failed. Dropping URI. App ID, Throwable");

                // Type 3 and any other value log an error, record this URI's source and timestamp,
                // reset the delay and move on to the remaining pending triggers.
                persistUriSources();

                triggerManager.retryDelaySeconds = 1;
                triggerManager.processPendingTriggers();
                break;
        }

    }

    public void addPrimaryAndAltSizes(String key, Size... sizes) {
        // Adds the same sizes to both the primary and the primary-alt lists of one key.
        addPrimarySizes(key, sizes);
        addPrimaryAltSizes(key, sizes);
    }

    public void copyGroup(String source, String target) {
        int index = ((ArrayList) second).indexOf(source);
        // An unknown source key copies nothing and does not create the target group.
        if (index != -1) {
            SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
            if (group != null) {
                // The target is created even when all source lists are empty.
                ensureGroup(target);
                // Iterates over clones, so copying a group onto itself does not change a list
                // while it is being iterated; duplicates are skipped anyway.
                for (Object size : (ArrayList) group.primarySizes.clone()) {
                    addPrimarySize(target, (Size) size);
                }
                for (Object size : (ArrayList) group.secondarySizes.clone()) {
                    addSecondarySize(target, (Size) size);
                }
                for (Object size : (ArrayList) group.primaryAltSizes.clone()) {
                    addPrimaryAltSize(target, (Size) size);
                }
                for (Object size : (ArrayList) group.secondaryAltSizes.clone()) {
                    addSecondaryAltSize(target, (Size) size);
                }
                // The limit is copied as it stands, including null.
                setLimitSize(target, group.limitSize);
            }
        }
    }

    /**
     * Walks the children from {@code fromIndex} towards {@code toIndex} and returns the first one whose bounds
     * match {@code preferredFlags}, or else the last one matching {@code acceptableFlags}.
     */
    public View findChildInBounds(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        PositionMatcher matcher = (PositionMatcher) this.second;
        ViewLayoutInfo info = (ViewLayoutInfo) this.first;
        int start;
        // Axis 0 measures horizontally, using left padding and width; any other axis uses top
        // padding and height.
        switch (info.axis) {
            case 0:
                start = info.layoutManager.paddingLeft();
                break;
            default:
                start = info.layoutManager.paddingTop();
                break;
        }
        int size;
        int padding;
        switch (info.axis) {
            case 0: {
                LayoutManagerBase manager = info.layoutManager;
                size = manager.width;
                padding = manager.paddingRight();
                break;
            }
            default: {
                LayoutManagerBase manager = info.layoutManager;
                size = manager.height;
                padding = manager.paddingBottom();
                break;
            }
        }
        // The accepted window runs from the leading padding to the size minus the trailing
        // padding. Width 1080 with padding 16 on each side gives 16 to 1064.
        int end = size - padding;
        // toIndex is exclusive, and walking works in either direction. If fromIndex equals toIndex
        // the loop never runs and null is returned.
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptableMatch = null;
        for (; fromIndex != toIndex; fromIndex += step) {
            View child = info.layoutManager.childAt(fromIndex);
            int decoratedStart;
            int startMargin;
            switch (info.axis) {
                case 0: {
                    ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
                    decoratedStart = child.getLeft() - ((ItemLayoutParams) child.getLayoutParams()).decorInsets.left;
                    startMargin = layoutParams.leftMargin;
                    break;
                }
                default: {
                    ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
                    decoratedStart = child.getTop() - ((ItemLayoutParams) child.getLayoutParams()).decorInsets.top;
                    startMargin = layoutParams.topMargin;
                    break;
                }
            }
            // A child's extent includes its decoration insets and margins. Left 100, decor inset 4
            // and margin 8 give a start of 88.
            int childStart = decoratedStart - startMargin;
            int decoratedEnd;
            int endMargin;
            switch (info.axis) {
                case 0: {
                    ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
                    decoratedEnd = child.getRight() + ((ItemLayoutParams) child.getLayoutParams()).decorInsets.right;
                    endMargin = layoutParams.rightMargin;
                    break;
                }
                default: {
                    ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
                    decoratedEnd = child.getBottom() + ((ItemLayoutParams) child.getLayoutParams()).decorInsets.bottom;
                    endMargin = layoutParams.bottomMargin;
                    break;
                }
            }
            int childEnd = decoratedEnd + endMargin;
            // minX receives the window start and minY the window end; posX and posY receive the
            // child's start and end along the axis.
            matcher.minX = start;
            matcher.minY = end;
            matcher.posX = childStart;
            matcher.posY = childEnd;
            // A flags value of 0 skips that check. A preferred match is returned at once.
            if (preferredFlags != 0) {
                matcher.flags = preferredFlags;
                if (matcher.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                matcher.flags = acceptableFlags;
                if (matcher.matches()) {
                    // Acceptable matches keep overwriting one another, so the last one in walk
                    // order is returned if no preferred match is found.
                    acceptableMatch = child;
                }
            }
        }
        return acceptableMatch;
    }

    public ArrayList getAllSizes(String key) {
        // An unknown key gives a new empty list, so callers never receive null.
        int index = ((ArrayList) second).indexOf(key);
        if (index == -1) {
            return new ArrayList<>();
        }
        SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
        if (group != null) {
            // Builds the union in the order primary, secondary, primary-alt, secondary-alt,
            // dropping repeats. The sort at the end then replaces that order with the order of
            // Comparators(15).
            ArrayList list = new ArrayList<>((ArrayList) group.primarySizes.clone());
            for (Object o : (ArrayList) group.secondarySizes.clone()) {
                Size size = (Size) o;
                if (!list.contains(size)) {
                    list.add(size);
                }
            }
            for (Object o : (ArrayList) group.primaryAltSizes.clone()) {
                Size size = (Size) o;
                if (!list.contains(size)) {
                    list.add(size);
                }
            }
            for (Object o : (ArrayList) group.secondaryAltSizes.clone()) {
                Size size = (Size) o;
                if (!list.contains(size)) {
                    list.add(size);
                }
            }
            Collections.sort(list, new Comparators(15));
            return list;
        }
        return new ArrayList<>();
    }

    public ArrayList getSecondarySizes(String key) {
        // Returns a clone, so changes by the caller never reach the registry; an unknown key gives
        // a new empty list.
        int index = ((ArrayList) second).indexOf(key);
        if (index == -1) {
            return new ArrayList<>();
        }
        SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
        if (group != null) {
            return (ArrayList) group.secondarySizes.clone();
        }
        return new ArrayList<>();
    }

    public ArrayList getPrimarySizes(String key) {
        // Uses the same clone-or-empty rule as getSecondarySizes.
        int index = ((ArrayList) second).indexOf(key);
        if (index == -1) {
            return new ArrayList<>();
        }
        SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
        if (group != null) {
            return (ArrayList) group.primarySizes.clone();
        }
        return new ArrayList<>();
    }

    public ArrayList getSecondaryAltSizes(String key) {
        // Uses the same clone-or-empty rule, for the secondary-alt list.
        int index = ((ArrayList) second).indexOf(key);
        if (index == -1) {
            return new ArrayList<>();
        }
        SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
        if (group != null) {
            return (ArrayList) group.secondaryAltSizes.clone();
        }
        return new ArrayList<>();
    }

    public ArrayList getPrimaryAltSizes(String key) {
        // Uses the same clone-or-empty rule, for the primary-alt list.
        int index = ((ArrayList) second).indexOf(key);
        if (index == -1) {
            return new ArrayList<>();
        }
        SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
        if (group != null) {
            return (ArrayList) group.primaryAltSizes.clone();
        }
        return new ArrayList<>();
    }

    /**
     * Returns the limit size of the "all" group if present, else of the given key.
     */
    public Size getLimitSize(String key) {
        // Once an "all" group exists, its limit applies to every key. The result can be null if no
        // limit was ever set.
        ArrayList keys = (ArrayList) this.second;
        int index = keys.indexOf("all");
        if (index == -1) {
            index = keys.indexOf(key);
        }
        if (index == -1) {
            // (-1, -1) marks that neither "all" nor the key exists; (-2, -2) marks a null group
            // entry.
            return new Size(-1, -1);
        }
        SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
        if (group != null) {
            return group.limitSize;
        }
        return new Size(-2, -2);
    }

    public ArrayList getPrimaryAndAltSizes(String key) {
        int index = ((ArrayList) second).indexOf(key);
        if (index == -1) {
            return new ArrayList<>();
        }
        SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
        if (group != null) {
            // Neither deduplicated nor sorted, so a size present in both lists appears twice.
            ArrayList list = new ArrayList<>();
            list.addAll(group.primarySizes);
            list.addAll(group.primaryAltSizes);
            return list;
        }
        return new ArrayList<>();
    }

    public String getStringByName(String name) {
        String packageName = (String) this.second;
        Resources resources = (Resources) this.first;
        // getIdentifier returns 0 when nothing matches, and that case gives null instead of
        // letting getString throw.
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Fills one 256-entry level of a code lookup table; codes longer than the level get a sub-table.
     */
    public int buildTable(int offset, int depth, int prefix, TableBuffer symbols, TableBuffer lengths) {
        // first holds the codes aligned to the top bits of an int, and second holds their bit
        // lengths; the same index is the symbol.
        int[] codes = (int[]) this.first;
        // This level takes 256 slots from offset, and sub-tables are appended after it. The return
        // value is the next free slot, so the caller's buffers must be large enough for every
        // level.
        int next = offset + 256;
        symbols.fill(offset, next, -1);
        lengths.fill(offset, next, 0);
        // shift is the number of code bits consumed by earlier levels: 0 at depth 0, 8 at depth 1.
        int shift = depth << 3;
        int index = 0;
        while (true) {
            int[] codeLengths = (int[]) this.second;
            if (index >= codeLengths.length) {
                return next;
            }
            int length = codeLengths[index];
            // Below depth 0, only codes whose top shift bits equal prefix belong here. At depth 0
            // every code is taken, and a Java shift by 32 is masked to 0, so the test could not
            // isolate a prefix there.
            if (length > shift && (depth <= 0 || codes[index] >>> 32 - shift == prefix)) {
                // slot is the next 8 code bits after those already consumed.
                int bits = codes[index] >>> 24 - shift;
                int slot = bits & 0xff;
                int remaining = length - shift;
                if (remaining <= 8) {
                    // A code ending within this level fills 2^(8 − remaining) slots. Length 3 with
                    // top bits 101 at depth 0 gives slot 160 and fills slots 160 to 191 with the
                    // symbol and length 3.
                    for (int j = 0; j < 1 << 8 - remaining; j++) {
                        int position = offset + slot + j;
                        ((int[]) symbols.values)[position] = index;
                        ((int[]) lengths.values)[position] = remaining;
                    }
                } else {
                    int position = offset + slot;
                    int[] values = (int[]) symbols.values;
                    // A longer code claims its slot once for a sub-table. The slot holds the
                    // sub-table's offset, and its length entry keeps the 0 from the fill.
                    if (values[position] == -1) {
                        values[position] = next;
                        // The prefix passed down is the top shift+8 bits, which the next level
                        // compares against.
                        next = buildTable(next, depth + 1, bits, symbols, lengths);
                    }
                }
            }
            index++;
        }
    }

    public Object readValue() {
        GservicesValueSupplier supplier = (GservicesValueSupplier) this.first;
        String key = (String) this.second;
        Context context = (Context) supplier.context;
        ContentResolver resolver = context.getContentResolver();
        GservicesCache cache = GservicesRegistry.cache;
        // Without a resolver the state error is raised; if that returns, the result is null.
        if (resolver == null) {
            MultiRoleComponent.throwIllegalState("ContentResolver needed with GservicesDelegateSupplier.init()");
            return null;
        }
        Object version;
        synchronized (cache) {
            HashMap values = (HashMap) cache.rawValues;
            AtomicBoolean invalidated = (AtomicBoolean) cache.invalidated;
            // On first use the cache map is created with load factor 1.0, a version token is set,
            // and an observer is registered for the content URI and its descendants.
            if (values == null) {
                invalidated.set(false);
                cache.rawValues = new HashMap<>(16, 1.0F);
                cache.version = new Object();
                resolver.registerContentObserver(GservicesContract.contentUri, true, new GservicesObserver(cache));
            } else if (invalidated.getAndSet(false)) {
                ((HashMap) cache.rawValues).clear();
                ((HashMap) cache.parsedValues).clear();
                ((HashMap) cache.parsedFlags).clear();
                ((HashMap) cache.parsedNumbers).clear();
                ((HashMap) cache.parsedOther).clear();
                cache.version = new Object();
            }
            version = cache.version;
            // containsKey also treats a cached null as a hit, so absent keys are not queried again
            // until the cache is reset.
            if (((HashMap) cache.rawValues).containsKey(key)) {
                return (String) ((HashMap) cache.rawValues).get(key);
            }
        }
        String value;
        try {
            Uri uri = GservicesContract.contentUri;
            // The client is requested as unstable. A null client turns into a GservicesException,
            // which makes the method return null.
            ContentProviderClient client = resolver.acquireUnstableContentProviderClient(uri);
            if (client == null) {
                throw new GservicesException("Unable to acquire ContentProviderClient");
            }
            // The key is sent as the only selection argument, and the value is read from column 1
            // of the first row; no row gives null.
            try (Cursor cursor = client.query(uri, null, null, new String[]{key}, null)) {
                if (cursor == null) {
                    throw new GservicesException("ContentProvider query returned null cursor");
                }
                value = cursor.moveToFirst() ? cursor.getString(1) : null;
            } catch (RemoteException e) {
                throw new GservicesException("ContentProvider query failed", e);
            } finally {
                // The client is released on every path, including query failures.
                client.release();
            }
        } catch (GservicesException e) {
            // On failure nothing is cached, so the next call queries the provider again.
            return null;
        }
        if (value != null && value.equals(null)) {
            value = null;
        }
        // A null value is cached too, but only if no reset replaced the version token during the
        // query.
        synchronized (cache) {
            // only cache the value if the cache was not reset meanwhile
            if (version == cache.version) {
                ((HashMap) cache.rawValues).put(key, value);
            }
        }
        return value;
    }

    public void ensureGroup(String key) {
        ArrayList keys = (ArrayList) this.second;
        // A key that already exists is left alone. Otherwise the key and a new group owned by this
        // holder are appended together, which keeps the two lists aligned.
        if (keys.contains(key)) {
            return;
        }
        SizeGroup group = new SizeGroup(this);
        keys.add(key);
        ((ArrayList) first).add(group);
    }

    public void addPrimarySize(String key, Size size) {
        // ensureGroup runs first, so the lookup below always finds the key. Duplicates are skipped
        // by Size equality, which compares width and height.
        ensureGroup(key);
        int index = ((ArrayList) second).indexOf(key);
        if (index != -1) {
            SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
            if (group != null) {
                ArrayList list = group.primarySizes;
                if (!list.contains(size)) {
                    list.add(size);
                }
            }
        }
    }

    public void addPrimarySizes(String key, Size[] sizes) {
        // Same as addPrimarySize, for several sizes; duplicates inside the array are also added
        // only once.
        ensureGroup(key);
        int index = ((ArrayList) second).indexOf(key);
        if (index != -1) {
            SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
            if (group != null) {
                for (Size size : sizes) {
                    ArrayList list = group.primarySizes;
                    if (!list.contains(size)) {
                        list.add(size);
                    }
                }
            }
        }
    }

    public void addPrimaryAltSize(String key, Size size) {
        // Same rule as addPrimarySize, applied to the primary-alt list.
        ensureGroup(key);
        int index = ((ArrayList) second).indexOf(key);
        if (index != -1) {
            SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
            if (group != null) {
                ArrayList list = group.primaryAltSizes;
                if (!list.contains(size)) {
                    list.add(size);
                }
            }
        }
    }

    public void addPrimaryAltSizes(String key, Size[] sizes) {
        // Same rule as addPrimarySizes, applied to the primary-alt list.
        ensureGroup(key);
        int index = ((ArrayList) second).indexOf(key);
        if (index != -1) {
            SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
            if (group != null) {
                for (Size size : sizes) {
                    ArrayList list = group.primaryAltSizes;
                    if (!list.contains(size)) {
                        list.add(size);
                    }
                }
            }
        }
    }

    public void addSecondarySize(String key, Size size) {
        // Same rule as addPrimarySize, applied to the secondary list.
        ensureGroup(key);
        int index = ((ArrayList) second).indexOf(key);
        if (index != -1) {
            SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
            if (group != null) {
                ArrayList list = group.secondarySizes;
                if (!list.contains(size)) {
                    list.add(size);
                }
            }
        }
    }

    public void addSecondarySizes(String key, Size[] sizes) {
        // Same rule as addPrimarySizes, applied to the secondary list.
        ensureGroup(key);
        int index = ((ArrayList) second).indexOf(key);
        if (index != -1) {
            SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
            if (group != null) {
                for (Size size : sizes) {
                    ArrayList list = group.secondarySizes;
                    if (!list.contains(size)) {
                        list.add(size);
                    }
                }
            }
        }
    }

    public void addSecondaryAltSize(String key, Size size) {
        // Same rule as addPrimarySize, applied to the secondary-alt list.
        ensureGroup(key);
        int index = ((ArrayList) second).indexOf(key);
        if (index != -1) {
            SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
            if (group != null) {
                ArrayList list = group.secondaryAltSizes;
                if (!list.contains(size)) {
                    list.add(size);
                }
            }
        }
    }

    public void addSecondaryAltSizes(String key, Size[] sizes) {
        // Same rule as addPrimarySizes, applied to the secondary-alt list.
        ensureGroup(key);
        int index = ((ArrayList) second).indexOf(key);
        if (index != -1) {
            SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
            if (group != null) {
                for (Size size : sizes) {
                    ArrayList list = group.secondaryAltSizes;
                    if (!list.contains(size)) {
                        list.add(size);
                    }
                }
            }
        }
    }

    public void setLimitSize(String key, Size limit) {
        // Creates the group if needed and replaces its limit; a null limit is stored as given.
        ensureGroup(key);
        int index = ((ArrayList) second).indexOf(key);
        if (index != -1) {
            SizeGroup group = (SizeGroup) ((ArrayList) first).get(index);
            if (group != null) {
                group.limitSize = limit;
            }
        }
    }

    public void addSizeToAll(String key, Size size) {
        // Adds the size to all four lists of the key, each with its own duplicate check.
        addPrimarySize(key, size);
        addSecondarySize(key, size);
        addPrimaryAltSize(key, size);
        addSecondaryAltSize(key, size);
    }

    public void addSizesToAll(String key, Size... sizes) {
        // Adds the sizes to all four lists of the key, each with its own duplicate check.
        addPrimarySizes(key, sizes);
        addSecondarySizes(key, sizes);
        addPrimaryAltSizes(key, sizes);
        addSecondaryAltSizes(key, sizes);
    }

    public void addPrimaryAndSecondarySize(String key, Size size) {
        addPrimarySize(key, size);
        addSecondarySize(key, size);
    }

    public void addSecondaryAndAltSize(String key, Size size) {
        addSecondarySize(key, size);
        addSecondaryAltSize(key, size);
    }

    public void addSecondaryAndAltSizes(String key, Size... sizes) {
        addSecondarySizes(key, sizes);
        addSecondaryAltSizes(key, sizes);
    }

    public void addPrimaryAndAltSize(String key, Size size) {
        addPrimarySize(key, size);
        addPrimaryAltSize(key, size);
    }

    @Override
    public void readChunk(java.io.InputStream stream, int count) throws IOException {
        // position[0] is the write offset into the byte array in first, shared across calls and
        // advanced by the bytes actually read.
        int[] position = (int[]) this.second;
        try {
            int done = 0;
            // Loops because one read may return fewer bytes than asked. The array must have room
            // for count bytes from the offset, or read throws.
            while (done < count) {
                int n = stream.read((byte[]) first, position[0] + done, count - done);
                // At end of stream the loop stops early, and the offset advances only by what
                // arrived.
                if (n < 0) {
                    break;
                }
                done += n;
            }
            position[0] += done;
        } finally {
            // The stream is always closed, even after an exception, in which case the offset is
            // not advanced.
            stream.close();
        }
    }

    public void addField(Object value, String name) {
        // For example, addField(5, "x") appends "x=5", which toString prints inside the braces.
        String entry = name + "=" + value;
        ((ArrayList) first).add(entry);
    }

    @Override
    public void onResultReceived(Event task) {
        // Kind 17 removes its event from the map held in the second slot of the holder stored in
        // its own second slot. Every other kind removes its callback from the task state's
        // listeners under that state's lock.
        switch (kind) {
            case 17:
                ((Map) ((MultiHolder) this.second).second).remove((Event) this.first);
                return;
            default:
                TaskState state = (TaskState) this.first;
                Event callback = (Event) this.second;
                synchronized (state.lock) {
                    state.listeners.remove(callback);
                    return;
                }
        }
    }

    @Override
    public Object get() {
        // Builds a new component on each call from the context and the service currently supplied.
        Context context = (Context) ((ContextHolder) first).context;
        Object service = ((ContentHolderCallback) second).get();
        return new ProvidedComponent(context, (ServiceBundle) service);
    }

    @Override
    public Event proceed(Object o) throws InterruptedException, ExecutionException, JSONException {
        SettingsController controller = (SettingsController) this.second;
        // Blocks the calling thread until the background fetch finishes; failures inside the task
        // come out as ExecutionException.
        JSONObject object = (JSONObject) (((ServiceBundle) first).executors).backgroundExecutor
                .submit(new FetchTask(1, this)).get();
        FileWriter writer = null;
        // A null result writes nothing and leaves the task source untouched; a completed task is
        // still returned.
        if (object != null) {
            AppSettings settings = ((PrefsStateHelper) controller.parser).parseSettings(object);
            ContentHolderCallback cache = (ContentHolderCallback) controller.cacheFile;
            long expiresAt = settings.expiresAt;
            Log.isLoggable("FirebaseCrashlytics", 2);
            try {
                // The expiry time is added to the JSON before it is written, so the cached file
                // carries it.
                object.put("expires_at", expiresAt);
                writer = new FileWriter((File) cache.file);
                writer.write(object.toString());
                writer.flush();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                ThemeColors.closeQuietly(writer, "Failed to close settings writer.");
            }
            object.toString();
            Log.isLoggable("FirebaseCrashlytics", 3);
            String installId = ((InstallIdProvider) controller.idProvider).installId;
            // The install id is saved first, then the settings reference is set, and only after
            // that the shared task source completes, so code woken by that task reads the new
            // settings.
            SharedPreferences.Editor editor = ((Context) controller.context)
                    .getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            editor.putString("existing_instance_identifier", installId);
            editor.apply();
            ((AtomicReference) controller.settingsRef).set(settings);
            ((Event) ((AtomicReference) controller.taskSourceRef).get()).setResult(settings);
        }
        return TaskFactory.completed(null);
    }

    @Override
    public Object collect(ValueTransformer collector, ContinuationFrame continuation) {
        // Each emitted value passes through a collector that applies the transform in second
        // before reaching the given collector.
        Object result = ((FlowSource) first).collect(new MappingCollector(collector, (Transform) second), continuation);
        // The suspension marker is passed back as it is, so the caller can resume later; any other
        // result completes with the unit value.
        if (result == CoroutineSuspension.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

}
