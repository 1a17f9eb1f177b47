/*
 * Wraps one untyped target object and, depending on the method called, treats it as a different
 * type: a SharedPreferences store of per-key date sets with a running fire-count, a JSON writer
 * config, billing callback holders, a growable int array, a 3x3 float matrix, or a listener to
 * forward calls to. Most methods cast target on every call, so the instance must be built around
 * the object that method expects, or a ClassCastException follows. The date methods share the keys
 * fire-count, last-used-date and fire-global and synchronize on this instance, so recordUsage can
 * call recordDate, removeLatestDate and findDateKey while holding the same reentrant lock.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray

import androidx.profileinstaller.ProfileInstallReceiver

import java.io.IOException
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.Objects

import lv.brivirio.mcpro24fps.MainActivity
import org.jcodec.containers.mp4.boxes.Box
import org.jcodec.containers.mp4.boxes.Header
import org.jcodec.containers.mp4.boxes.UdtaMetaBox

import org.json.JSONException
import org.json.JSONObject

open class PrefsStateHelper(@JvmField var target: Any?) :
    InitializerTask, ConfigSource, CancelListener, Presenter, LifecycleCallbacks,
    BoxFactoryApi, FlowSource, ProgressCallback {

    /**
     * Code 7 builds the 128-slot int array that setMatrixValue grows, with every slot preset to
     * Int.MIN_VALUE; code 10 builds the 3x3 identity matrix used by getMatrixValue and
     * multiplyMatrix; any other code gives an empty SparseIntArray.
     */
    constructor(i: Int) : this(
        when (i) {
            7 -> IntArray(128).also { Arrays.fill(it, Int.MIN_VALUE) }
            10 -> floatArrayOf(
                1.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 1.0f
            )
            else -> SparseIntArray()
        }
    )

    /**
     * Copies only the first nine values into a new array, so later matrix writes never touch the
     * caller's array; an input shorter than nine makes System.arraycopy throw.
     */
    constructor(fs: FloatArray) : this(FloatArray(9).also {
        System.arraycopy(fs, 0, it, 0, 9)
    } as Any?)

    constructor() : this(null)

    private fun prefs(): SharedPreferences = target as SharedPreferences

    /**
     * Moves date s1 into the set stored under key s: removeFromDate first drops it from whichever
     * key held it, so a date stays in at most one set.
     */
    @Synchronized
    fun recordDate(s: String, s1: String) {
        removeFromDate(s1)
        // The set returned by getStringSet is copied before it is changed, and the copy is written
        // back with commit, which writes synchronously.
        val set = HashSet(prefs().getStringSet(s, HashSet()))
        set.add(s1)
        prefs().edit().putStringSet(s, set).commit()
    }

    @Synchronized
    fun removeFromDate(s: String) {
        // Returns without any write when no set holds the date.
        val s1 = findDateKey(s) ?: return
        val set = HashSet(prefs().getStringSet(s1, HashSet()))
        set.remove(s)
        // A set emptied by this removal is deleted with its key rather than stored empty, so
        // findDateKey and the scans below never see empty entries.
        if (set.isEmpty()) {
            (target as SharedPreferences).edit().remove(s1).commit()
        } else {
            (target as SharedPreferences).edit().putStringSet(s1, set).commit()
        }
    }

    /**
     * Drops one date and lowers fire-count by one; the scan keeps the lexicographically smallest
     * string, which for yyyy-MM-dd values is the earliest day, together with the key that held it.
     */
    @Synchronized
    fun removeLatestDate() {
        val l = prefs().getLong("fire-count", 0)
        var latestDate: String? = null
        var latestKey = ""
        for ((key, value) in prefs().all) {
            if (value is Set<*>) {
                for (s in value as Set<String>) {
                    if (latestDate == null || latestDate.compareTo(s) > 0) {
                        latestDate = s
                        latestKey = key
                    }
                }
            }
        }
        val set = HashSet(prefs().getStringSet(latestKey, HashSet()))
        set.remove(latestDate)
        // The shrunken set and the new count go into one commit, so both change together.
        prefs().edit().putStringSet(latestKey, set).putLong("fire-count", l - 1).commit()
    }

    /**
     * Keeps only today's date: a set holding today's string is cut down to that one date, every
     * other set loses its key, and fire-count becomes the number of sets kept, or is removed when
     * none remain.
     */
    @Synchronized
    fun pruneDates() {
        val editor = prefs().edit()
        var count = 0
        for ((key, value) in prefs().all) {
            if (value is Set<*>) {
                val currentDate = formatDate(System.currentTimeMillis())
                if (value.contains(currentDate)) {
                    count++
                    editor.putStringSet(key, HashSet<String>().apply { add(currentDate) })
                } else {
                    editor.remove(key)
                }
            }
        }
        if (count == 0) {
            editor.remove("fire-count")
        } else {
            editor.putLong("fire-count", count.toLong())
        }
        editor.commit()
    }

    /**
     * Records that key s was used at time l. On a day already recorded, the date is moved to s
     * unless s already holds it; on a new day the date is added to s, fire-count goes up and
     * last-used-date becomes that day.
     */
    @Synchronized
    fun recordUsage(l: Long, s: String) {
        val s1 = formatDate(l)
        if (prefs().getString("last-used-date", "") == s1) {
            // If no set holds today's date, nothing is recorded.
            val s2 = findDateKey(s1) ?: return
            if (s2 == s) return
            recordDate(s, s1)
        } else {
            var fireCount = prefs().getLong("fire-count", 0)
            // Caps the history: at fire-count 29, removeLatestDate drops one date and lowers the
            // count to 28, and the write below raises it back to 29, so the count never reaches
            // 30.
            if (fireCount + 1 == 30L) {
                removeLatestDate()
                fireCount = prefs().getLong("fire-count", 0)
            }
            val set = HashSet(prefs().getStringSet(s, HashSet()))
            set.add(s1)
            prefs().edit()
                .putStringSet(s, set)
                .putLong("fire-count", fireCount + 1)
                .putString("last-used-date", s1)
                .commit()
        }
    }

    /**
     * Linear scan over every stored preference; returns the first key, in the map's iteration
     * order, whose set contains s, and skips non-set values such as fire-count and last-used-date.
     */
    fun findDateKey(s: String): String? {
        synchronized(this) {
            for ((key, value) in prefs().all) {
                if (value is Set<*>) {
                    for (elem in value) {
                        if (s == elem) return key
                    }
                }
            }
            return null
        }
    }

    /**
     * Builds one HeartBeatResult per key holding dates other than today, with today's date left
     * out, then stores the current time under fire-global.
     */
    @Synchronized
    fun collectStaleDates(): ArrayList<HeartBeatResult> {
        val list = ArrayList<HeartBeatResult>()
        for ((key, value) in prefs().all) {
            if (value is Set<*>) {
                // The stored set is copied so removing today's date does not alter the preference
                // value itself.
                val set = HashSet(value as Set<String>)
                set.remove(formatDate(System.currentTimeMillis()))
                if (!set.isEmpty()) {
                    list.add(HeartBeatResult(key, ArrayList<String>(set)))
                }
            }
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Re-enters the monitor this method already holds, which Kotlin locks allow.
        synchronized(this) {
            prefs().edit().putLong("fire-global", currentTimeMillis).commit()
        }
        return list
    }

    /**
     * Turns epoch milliseconds into a day string; below API 26, SimpleDateFormat with the
     * yyyy-MM-dd pattern gives a four-digit year, two-digit month and two-digit day joined by
     * hyphens, in the device's default time zone.
     */
    @Synchronized
    fun formatDate(l: Long): String {
        if (Build.VERSION.SDK_INT >= 26) {
            val instant: Instant = Date(l).toInstant()
            val offset = ZoneOffset.UTC
            val time: LocalDateTime = DateFormatHelper.atZone(instant).toLocalDateTime()
            val formatter = DateTimeFormatter.ISO_LOCAL_DATE
            return DateFormatHelper.format(time)
        }
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
        return simpleDateFormat.format(Date(l))
    }

    /**
     * Serializes obj with a JsonWriter built from the encoders and null-value setting in the
     * target config; an IOException is swallowed, so the caller gets whatever text was written
     * before it.
     */
    fun toJson(obj: Any?): String {
        val stringWriter = StringWriter()
        try {
            val jsonWriterConfig = target as JsonWriterConfig
            val jsonWriter = JsonWriter(
                stringWriter,
                jsonWriterConfig.objectEncoders,
                jsonWriterConfig.valueEncoders,
                jsonWriterConfig.fallbackEncoder,
                jsonWriterConfig.ignoreNullValues
            )
            jsonWriter.add(obj)
            jsonWriter.close()
            // close is followed by flushing the underlying writer so all buffered text reaches
            // stringWriter before it is read.
            jsonWriter.writer.flush()
        } catch (ignore: IOException) {
        }
        return stringWriter.toString()
    }

    fun flushTimer() {
        val store = (target as ActivityHost).store
        store.flush()
    }

    /**
     * Target holds the session in primary and the CameraPrefs in tertiary; a non-zero response
     * code is only logged, and the handle release and session close run either way.
     */
    fun onConsumeResult(cc1: ResponseStatus) {
        val k = target as TaggedHolder
        val prefs = k.tertiary as CameraPrefs
        val debugMessage = cc1.debugMessage
        if (cc1.responseCode != 0) {
            Log.e("GoogleBilling", "consumeAsync:ConsumeResponseListener:onConsumeResponse:getDebugMessage: $debugMessage")
        }
        try {
            CameraPrefs.releaseHandle(prefs)
            val connectionSession = k.primary as ConnectionSession
            connectionSession.close()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // Runs after the try block, so the delayed task is posted even when release or close
        // throws.
        CameraPrefs.postDelayedTask(prefs)
    }

    /**
     * On a non-zero response code the session is closed and nothing is launched; an empty product
     * list also ends the call without action.
     */
    fun onProductDetailsResult(cc1: ResponseStatus, list: ArrayList<ProductDetailsParams>) {
        val k = target as TaggedHolder

        val prefs = k.tertiary as CameraPrefs
        val connectionSession = k.primary as ConnectionSession

        val debugMessage = cc1.debugMessage
        val responseCode = cc1.responseCode
        if (responseCode != 0) {
            Log.e("GoogleBilling", "ProductDetailsResponseListener:onProductDetailsResponse:getDebugMessage: $debugMessage")
            try {
                connectionSession.close()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return
        }

        val paymentsActivity: MainActivity
        if (list.isNotEmpty()) {
            paymentsActivity = k.secondary as MainActivity

            // The first product and, when present, its offer token go into the builder that the
            // purchase flow is built from.
            val builder = CameraPrefs(6)
            val productDetailsParams = list[0]
            builder.item = productDetailsParams
            productDetailsParams.offerDetails()?.let { offerDetails ->
                offerDetails.offerToken?.let {
                    builder.token = it
                }
            }

            val l2 = builder.item as ProductDetailsParams?

            l2?.let {
                // Subscription products need an offer token; without one the error is logged and
                // no flow starts.
                if (it.subscriptionOffers != null && builder.token == null) {
                    ErrorLogger.log("offerToken is required for constructing ProductDetailsParams for subscriptions.")
                    return
                }
                val productDetailsParamsList = arrayOf<Any?>(ProductDetailsWrapper(builder))
                ImmutableList.EMPTY
                ElementChecks.requireNonNullElements(1, productDetailsParamsList)
                val productList = ArrayList<Any?>(ImmutableList.fromArray(1, productDetailsParamsList))

                val isEmpty = productList.isEmpty()
                if (isEmpty) {
                    MultiRoleComponent.throwIllegalArgument(
                        "Details of the products must be provided."
                    )
                    return
                }
                // Each wrapped product is checked before the flow parameters are filled in.
                productList.forEach(ProductParamsCheck())
                val billingFlowParams = BillingFlowParams()
                // hasPackageName is true only when the first product's JSON carries a non-empty
                // packageName field.
                val flag2 = !isEmpty && !(productList[0] as ProductDetailsWrapper).details.json.optString(
                    "packageName"
                ).isEmpty()
                billingFlowParams.hasPackageName = flag2

                val flag3 = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
                val isEmpty1 = TextUtils.isEmpty(null)
                if (flag3 && !isEmpty1) {
                    MultiRoleComponent.throwIllegalArgument(
                        "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
                    )
                    return
                }
                billingFlowParams.continuationKey = ContinuationKey(14)
                billingFlowParams.extras = ArrayList()
                billingFlowParams.productList = ImmutableList.copyOf(productList)
                // The session is stored in prefs.item only after the flow launches, so the
                // CameraPrefs keeps a reference to the open session.
                connectionSession.launchFlow(paymentsActivity, billingFlowParams)
                prefs.item = connectionSession
                return
            }
            ErrorLogger.log(
                "ProductDetails is required for constructing ProductDetailsParams."
            )
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(obj: JSONObject): AppSettings {
        // Only settings version 3 gets the dedicated parser; any other version is logged and
        // handled by the default AppHelper transform, and both parse against the target
        // SettingsParser.
        val i = obj.getInt("settings_version")
        val qq: SettingsTransformBase
        if (i == 3) {
            qq = SettingsParser(9)
        } else {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $i. Using default settings values.",
                null
            )
            qq = AppHelper(19, 0.toByte())
        }
        return qq.parseSettings(target as SettingsParser, obj)
    }

    // Runs the wrapped block against a safe collector and releases it once the block has finished.
    override fun collect(yv1: ValueTransformer?, dj1: ContinuationFrame): Any? {
        // A continuation with the Int.MIN_VALUE bit set in flags is being resumed, so the bit is
        // cleared and it is reused; otherwise a new ChainContinuation is made for a first call.
        val continuation: ChainContinuation
        if (dj1 is ChainContinuation && (dj1.flags and Int.MIN_VALUE) != 0) {
            dj1.flags -= Int.MIN_VALUE
            continuation = dj1
        } else {
            continuation = ChainContinuation(this, dj1)
        }
        val result = continuation.result
        val frame: ContinuationFrame
        // flags 0 starts the block, 1 resumes after it suspended, and any other value is an
        // illegal resume.
        when (continuation.flags) {
            0 -> {
                ColorPalette.checkResult(result)
                val rn = CoroutineFlow2(yv1, Objects.requireNonNull(continuation.context))
                val outcome: Any?
                try {
                    // The frame and state 1 are saved before invoking, so a resume finds the same
                    // collector to release.
                    continuation.parent = rn
                    continuation.flags = 1
                    outcome = (target as FoldOperation).invokeWith(rn, continuation)
                } catch (e: Throwable) {
                    rn.release()
                    throw e
                }
                // On suspension the collector stays held; the state 1 branch releases it when the
                // call resumes.
                if (outcome === CoroutineSuspension.COROUTINE_SUSPENDED) {
                    return CoroutineSuspension.COROUTINE_SUSPENDED
                }
                frame = rn
            }
            1 -> {
                frame = continuation.parent
                try {
                    ColorPalette.checkResult(result)
                } catch (e: Throwable) {
                    frame.release()
                    throw e
                }
            }
            else -> {
                MultiRoleComponent.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Both branches that finish normally release the collector exactly once before returning
        // Unit.
        frame.release()
        return UnitValue.INSTANCE
    }

    /**
     * Stores i1 at index i of the target int array, growing it when needed; Int.MIN_VALUE is
     * rejected because it is the value every unset slot holds.
     */
    fun setMatrixValue(i: Int, i1: Int) {
        if (i1 == Int.MIN_VALUE) {
            MultiRoleComponent.throwIllegalArgument("This implementation can not store -2147483648")
            return
        }
        val current: IntArray = target as IntArray
        if (current.size <= i) {
            // Growth sizes the array to i + 128 and fills the new slots with Int.MIN_VALUE; for
            // example, a 128-slot array written at index 200 becomes 328 slots, with slots 128 to
            // 327 preset.
            val newEntries = i + 128
            val newArray = IntArray(newEntries)
            System.arraycopy(current, 0, newArray, 0, current.size)
            Arrays.fill(newArray, (target as IntArray).size, newEntries, Int.MIN_VALUE)
            target = newArray
        }
        (target as IntArray)[i]
        (target as IntArray)[i] = i1
    }

    /**
     * Reads the row-major 3x3 matrix: row i, column i1 sits at index i * 3 + i1, so row 1, column
     * 2 is index 5.
     */
    fun getMatrixValue(i: Int, i1: Int): Float {
        return (target as FloatArray)[(i * 3 + i1)]
    }

    /**
     * Replaces this matrix with other times this: entry (i, j) becomes the sum over k of other(i,
     * k) * this(k, j), built in a fresh array and copied back so no entry is read after being
     * overwritten; with other as identity the matrix is unchanged.
     */
    fun multiplyMatrix(other: PrefsStateHelper) {
        val result = PrefsStateHelper(10).target as FloatArray
        for (i in 0..2) {
            var f = 0.0f
            var f2 = 0.0f
            var f3 = 0.0f
            for (i1 in 0..2) {
                val m = other.getMatrixValue(i, i1)
                f += getMatrixValue(i1, 0) * m
                f2 += getMatrixValue(i1, 1) * m
                f3 += getMatrixValue(i1, 2) * m
            }
            result[i * 3 + 0] = f
            result[i * 3 + 1] = f2
            result[i * 3 + 2] = f3
        }
        System.arraycopy(result, 0, target as FloatArray, 0, (target as FloatArray).size)
    }

    override fun onProgressInt(i: Int) {
        (target as ProgressCallback).onProgressInt(i)
    }

    override fun onFinish() {
        (target as ProgressCallback).onFinish()
    }

    /**
     * Unless the activity has suppressed restarts, the dismissal is logged and the preview is
     * started again with true.
     */
    override fun onDismissed() {
        val controller = target as CameraSettingsController2
        val activity = controller.activity
        if (!activity.restartSuppressed) {
            activity.logEvent("Emergency preview session restart")
            controller.tryStartPreview(true)
        }
    }

    override fun onCancel() {
        (target as Canceller).cancel()
    }

    /**
     * A non-null exception resumes the continuation with a ClosedFailure; otherwise a cancelled
     * event cancels it and a completed one resumes with the result.
     */
    override fun onResultReceived(at: Event) {
        val e = at.exception
        if (e == null) {
            val canceled = at.canceled
            val k = target as CancellableContinuation
            if (canceled) {
                k.cancel(null)
            } else {
                k.resumeWithValue(at.getResult())
            }
        } else {
            (target as CancellableContinuation).resumeWithValue(ClosedFailure(e))
        }
    }

    /**
     * Maps the install result code to its name; only codes 6, 7 and 8 are logged, with o as the
     * Throwable, and every code, including unmapped ones that get an empty name, is passed on to
     * the receiver.
     */
    override fun onInstallResult(i: Int, o: Any?) {
        val s: String
        when (i) {
            1 -> s =  "RESULT_INSTALL_SUCCESS"
            2 -> s =  "RESULT_ALREADY_INSTALLED"
            3 -> s =  "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> s =  "RESULT_NOT_WRITABLE"
            5 -> s =  "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> s =  "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> s =  "RESULT_IO_EXCEPTION"
            8 -> s =  "RESULT_PARSE_EXCEPTION"
            10 -> s =  "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> s =  "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> s =  ""
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e(
                "ProfileInstaller",
                s,
                o as Throwable?
            )
        }
        (target as ProfileInstallReceiver).setResultCode(i)
    }

    override fun createBox(header: Header): Box {
        val boxFactory = target as BoxFactory
        // A meta box is built as a UdtaMetaBox given the same factory, so the boxes nested inside
        // it are created the same way; every other header goes straight to the target factory.
        return if (header.fourcc.equals("meta")) {
            UdtaMetaBox(header).also {
                it.setFactory(boxFactory)
            }
        } else {
            boxFactory.createBox(header)
        }
    }

    override fun onHidden() {}

    override fun onShown() {}

    companion object {

        /**
         * Counts how many times a counter stepped n times reaches period and resets; for a period
         * of at least 1 the result is n / period, so n = 5 and period = 2 gives 2. For a period of
         * 0 or below every step counts and the closing check adds one, giving n + 1.
         */
        @JvmStatic
        fun countWraps(n: Int, period: Int): Int {
            var count = 0
            var counter = 0
            for (i in 0 until n) {
                counter++
                if (counter == period) {
                    counter = 0
                    count++
                } else if (counter > period) {
                    counter = 1
                    count++
                }
            }
            if (counter + 1 > period) {
                count++
            }
            return count
        }
    }
}
