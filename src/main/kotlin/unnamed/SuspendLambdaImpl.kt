/*
 * Implements three suspend bodies in one continuation class, chosen by caseId: fetching from a
 * provider, collecting a config flow, and pushing a session id to every registered subscriber.
 * invokeWith builds a fresh instance carrying the same payload and caseId, then runs
 * invokeSuspend, where the label field tells whether the body is starting (0) or resuming after a
 * suspension (1).
 */
package unnamed

import android.util.Log

import java.util.Objects

class SuspendLambdaImpl(arg: Any?, completion: Continuation?, caseId: Int) : ContinuationImpl(2,
    completion), FoldOperation {
    /**
     * Resume point: 0 before the first suspending call, 1 after it; it is set before the call so a
     * later resume takes the second branch.
     */
    @JvmField
    var label = 0
    @JvmField
    val payload: Any?
    @JvmField
    val caseId: Int

    /**
     * Each invocation runs on a new instance, so the label of this instance is never reused across
     * calls.
     */
    override fun invokeWith(o: Any?, o1: Any?): Any? {
        val rj1 = o as ScopeState?
        val bj1 = o1 as Continuation?
        return (createContinuation(bj1, rj1) as SuspendLambdaImpl).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Copies payload and caseId into a new instance bound to the given completion, with label back
     * at 0; o is not used.
     */
    override fun createContinuation(bj1: Continuation?, o: Any?): Continuation {
        return when (caseId) {
            0 -> {
                SuspendLambdaImpl(payload as HolderC?, bj1, 0)
            }
            1 -> {
                SuspendLambdaImpl(payload as ConfigRepository?, bj1, 1)
            }
            else -> {
                SuspendLambdaImpl(payload as String?, bj1, 2)
            }
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val sj1 = CoroutineSuspension.COROUTINE_SUSPENDED
        when (caseId) {
            0 -> {
                when (label) {
                    0 -> {
                        ColorPalette.checkResult(o)
                        val provider: DisplayCapabilitiesProvider = (payload as HolderC).provider
                        label = 1
                        // The provider's result is returned directly; when it suspends, the
                        // resumed value comes back through label 1.
                        return provider.fetch(this)
                    }
                    1 -> {
                        ColorPalette.checkResult(o)
                        return o
                    }
                    else -> {
                        MultiRoleComponent.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            1 -> {
                when (label) {
                    0 -> {
                        ColorPalette.checkResult(o)
                        val configRepository = payload as ConfigRepository
                        val stateFlow = configRepository.flow
                        val collector = IndexedCollector(2, configRepository)
                        label = 1
                        // Returns the suspension marker if collecting suspends; otherwise control
                        // reaches the Unit return below.
                        if (stateFlow.collect(collector, this) == sj1) {
                            return sj1
                        }
                    }
                    1 -> {
                        ColorPalette.checkResult(o)
                    }
                    else -> {
                        MultiRoleComponent.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            else -> {
                val subscribers: Any?
                when (label) {
                    0 -> {
                        ColorPalette.checkResult(o)
                        val registry = SubscriberRegistry.instance
                        label = 1
                        // The subscriber map comes either from this call or, after a suspension,
                        // from the resumed value o.
                        subscribers = registry.getSubscribers(this)
                        if (subscribers == sj1) {
                            return sj1
                        }
                    }
                    1 -> {
                        ColorPalette.checkResult(o)
                        subscribers = o
                    }
                    else -> {
                        MultiRoleComponent.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val iterator: Iterator<SessionSubscriber> =
                    (subscribers as Map<*, SessionSubscriber>).values.iterator()
                val str: String? = payload as String?
                while (iterator.hasNext()) {
                    val next: SessionSubscriber = iterator.next()
                    val details = SessionDetails(str)
                    Objects.toString(details)
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val b: TaggedHolder = next.sessionState
                    // The comparison and the write happen under the subscriber's own state lock,
                    // so a session id is persisted and cached only when it differs from the cached
                    // one in tertiary.
                    synchronized(b) {
                        if (!Objects.equals(
                                b.tertiary as String?,
                                str
                            )
                        ) {
                            TaggedHolder.persistSessionId(
                                b.primary as FileStore?,
                                b.secondary as String?,
                                str
                            )
                            b.tertiary = str
                        }
                    }
                    SubscriberName.CRASHLYTICS.toString()
                }
                return UnitValue.INSTANCE
            }
        }
    }

    /**
     * Runs after the superclass constructor, assigning the two fields that createContinuation
     * copies into each new instance.
     */
    init {
        this.payload = arg
        this.caseId = caseId
    }
}
