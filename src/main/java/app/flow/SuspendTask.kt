/*
 * SuspendTask is one suspend function object that runs one of many small coroutine bodies, chosen
 * by caseIndex, over up to two captured values. The public constructors all forward to the private
 * one and only choose which slot holds each value. A call to invoke, whether given a
 * CoroutineScope or any value, goes through create and then invokeSuspend. create builds a fresh
 * instance, so the task that was invoked is never changed. invokeSuspend casts firstArg and
 * secondArg to the types its branch expects, so a task built with the wrong values fails with
 * ClassCastException when it runs.
 */
package app.flow

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.R
import app.device.loader.DeviceInfoLoader
import app.device.model.DeviceInfo
import app.device.state.ReadyState
import app.device.state.UnavailableState
import androidx.compose.material3.SnackbarHostState
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import runtime.FrameClocks
import androidx.compose.ui.geometry.Rect
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Recomposer
import animation.AnimatedValue
import animation.AnimationSettings
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.DelegatableNode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers

class SuspendTask private constructor(
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : suspend (CoroutineScope) -> Unit {
    constructor(transform: suspend (Any?) -> Any?, data: g3.c_2) : this(5, transform, data)

    /**
     * The captured value goes to secondArg, and firstArg stays null until create fills it for the
     * cases that bind the call argument.
     */
    constructor(captured: Any?, caseIndex: Int) : this(caseIndex, null, captured)

    constructor(first: Any?, captured: Any?, caseIndex: Int) : this(caseIndex, first, captured)

    /**
     * The continuation is not kept, so this builds the same task as the three-argument form.
     */
    constructor(first: Any?, captured: Any?, completion: Continuation<*>?, caseIndex: Int) : this(caseIndex, first, captured)

    /**
     * JvmName gives this overload its own JVM method name next to the CoroutineScope override
     * below.
     */
    @JvmName("invokeWith")
    suspend operator fun invoke(first: Any?): Any? = create(first).invokeSuspend()

    /** Run as a coroutine body: the scope is the call argument. */
    override suspend fun invoke(p1: CoroutineScope) {
        // The scope becomes the call argument, so the cases that bind it in create receive the
        // scope as firstArg.
        invoke(p1 as Any?)
    }

    /**
     * For example, SuspendTask(x, 0) invoked with scope s builds SuspendTask(0, s, x), while case
     * 7 or 20 drops the argument and keeps only secondArg.
     */
    fun create(first: Any?): SuspendTask =
        when (caseIndex) {
            // these tasks receive their first argument when invoked
            0, 4, 6, 8, 11, 13, 19 -> SuspendTask(caseIndex, first, secondArg)
            7, 20 -> SuspendTask(caseIndex, null, secondArg)
            else -> SuspendTask(caseIndex, firstArg, secondArg)
        }

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(): Any? {
        return when (caseIndex) {
            0 -> {
                val scope = firstArg as CoroutineScope
                val node = secondArg as RippleNode
                // The collector gets both the node and the scope, and the branch stays suspended
                // for as long as that collection runs.
                node.o.a.collect(StateFlowCollector(0, node, scope))
            }
            1 -> {
                // The alpha is animated to zero with the AnimationSettings held in secondArg.
                val animatable = (firstArg as StateLayer).animatedAlpha as AnimatedValue
                animatable.animateTo(0.0f, secondArg as AnimationSettings)
                Unit
            }
            2 -> {
                val interactions = (firstArg as foundation.InteractionSourceAdapter).a
                interactions.collect(foundation.InteractionListCollector(0, secondArg as foundation.InteractionStateList))
            }
            3 -> {
                // A null snackbar ends the task at once, without waiting or dismissing anything.
                val snackbar = firstArg as SnackbarData? ?: return Unit
                val accessibilityManager = secondArg as u1.f_2?
                val durationMillis = when (snackbar.visuals.duration.ordinal) {
                    0 -> 4000L
                    1 -> 10000L
                    2 -> Long.MAX_VALUE
                    else -> throw NoWhenBranchMatchedException()
                }
                var timeoutMillis = Long.MAX_VALUE
                if (accessibilityManager != null) {
                    val platformManager: AccessibilityManager = (accessibilityManager as u1.g_2).a
                    // With a manager on API 29 or newer, a 4000 ms duration is passed to the
                    // helper, and an answer of Int.MAX_VALUE leaves the timeout at Long.MAX_VALUE.
                    // An unbounded duration, an older API or a missing manager all use the
                    // duration as it is.
                    if (durationMillis < Int.MAX_VALUE && Build.VERSION.SDK_INT >= 29) {
                        // 3 = icons and text in the content
                        val recommended = u1.n0_2.a(platformManager, durationMillis.toInt(), 3)
                        if (recommended != Int.MAX_VALUE) {
                            timeoutMillis = recommended.toLong()
                        }
                    } else {
                        timeoutMillis = durationMillis
                    }
                } else {
                    timeoutMillis = durationMillis
                }
                // With Long.MAX_VALUE the delay only ends by cancellation, so dismiss is reached
                // only for a finite timeout.
                delay(timeoutMillis)
                snackbar.dismiss()
                Unit
            }
            4 -> {
                a.a_2.a(secondArg as List<*>, firstArg as g3.i_2)
                Unit
            }
            5 -> {
                val transform = firstArg as suspend (Any?) -> Any?
                transform((secondArg as g3.c_2).b)
            }
            6 -> {
                g3.c0_2.d(secondArg as g3.c0_2, firstArg as g3.e0_2)
                Unit
            }
            7 -> {
                val actor = secondArg as datastore.MessageActor
                val remaining = (actor.e as datastore.PendingMessageCounter).b as AtomicInteger
                // The counter must be positive on entry or check throws IllegalStateException. For
                // example, a count of 3 handles three messages, and the loop stops when
                // decrementAndGet reaches 0.
                check(remaining.get() > 0)
                do {
                    (actor.b as CoroutineScope).coroutineContext.ensureActive()
                    val consumer = actor.c as SuspendTask
                    val message = (actor.d as h8.c_2).g()
                    // invoke passes the message through create, so the consumer's own case decides
                    // whether the message is used.
                    consumer.invoke(message)
                } while (remaining.decrementAndGet() != 0)
                Unit
            }
            8 -> {
                (secondArg as FlowCollector<Any?>).emit(firstArg)
                Unit
            }
            9 -> {
                (firstArg as foundation.InteractionSourceAdapter).a(secondArg as PressInteraction.Press)
                Unit
            }
            10 -> {
                (firstArg as foundation.InteractionSourceAdapter).a(secondArg as PressInteraction.Release)
                Unit
            }
            11 -> {
                val node = secondArg as n.r0_2
                val scope = firstArg as CoroutineScope
                try {
                    // Each pass reads the next event and converts both values with toPx in the
                    // scope of node.c before passing them on.
                    while (scope.coroutineContext.isActive) {
                        val event = node.g.g() as n.n0_2
                        val first = with(node.c) { n.s0_2.a.toPx() }
                        val second = with(node.c) { n.s0_2.b.toPx() }
                        n.r0_2.c(node, node.a_4, event, first, second)
                    }
                } finally {
                    // The finally block clears node.h when the loop ends, whether by cancellation,
                    // an exception or a normal exit.
                    node.h = null
                }
                Unit
            }
            12 -> {
                val scrollingLogic = (firstArg as n.u0_2).a_4
                scrollingLogic.f(MutatePriority.UserInput, secondArg as suspend (Any?) -> Any?)
                Unit
            }
            13 -> {
                // The job is launched before g runs and is cancelled in finally, whether g returns
                // or throws, and the branch returns whatever g returns.
                val job = (firstArg as CoroutineScope).launch(
                    block = AwaitCancellationTask(2, null, 1) as suspend CoroutineScope.() -> Unit,
                )
                try {
                    (secondArg as h8.g_2).g()
                } finally {
                    job.cancel(null)
                }
            }
            14 -> {
                val event = firstArg as n.v_2
                // When event.b is true, both components are negated.
                val sign = if (event.b) -1.0f else 1.0f
                val scrollingLogic = (secondArg as n.j1_2).Q
                val packed = event.a
                // unpack the two floats, scale them and pack them again
                val x = Float.fromBits((packed shr 32).toInt()) * sign
                val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                val scaled = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                scrollingLogic.b(scaled, false)
                Unit
            }
            15 -> {
                try {
                    val dataStore = (firstArg as firebase.SessionDataStoreHolder).b
                    val sessionId = secondArg as String
                    dataStore.a(k3.c_2(g3.m_2(sessionId, null, 1), null, 1))
                } catch (e: IOException) {
                    Log.w("FirebaseSessionsRepo", "Failed to update session Id: $e")
                }
                Unit
            }
            16 -> {
                val map = firebase.SessionSubscriberRegistry.a.a() as Map<*, *>

                // With subscribers registered, the branch returns silently at the first one with
                // data collection enabled, and it logs only when none of them has it enabled.
                if (map.isEmpty()) {
                    Log.d(
                        "SessionLifecycleClient",
                        "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent.",
                    )
                } else {
                    val iterator = map.values.iterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next() as firebase.SessionSubscriberView).isDataCollectionEnabled) return Unit
                    }
                    Log.d("SessionLifecycleClient", "Data Collection is disabled for all subscribers. Skipping this Event")
                }
                Unit
            }
            17 -> {
                uinode.BringIntoViewStatics.bringIntoView(firstArg as DelegatableNode, uinode.FixedBoundsProvider(11, secondArg as Rect))
                Unit
            }
            18 -> {
                val context = firstArg as Context
                // The loader runs on Dispatchers.IO, and the state is written after withContext
                // has returned to the calling context.
                val result = withContext(
                    Dispatchers.IO,
                    DeviceInfoLoader(context, null, 0) as suspend CoroutineScope.() -> Any?,
                ) as DeviceInfo
                (secondArg as MutableState<Any?>).value = if (result.available) ReadyState(result) else UnavailableState
                Unit
            }
            19 -> {
                val scope = firstArg as CoroutineScope
                val popup = secondArg as uinode.AnchoredPopupLayout
                while (scope.isActive) {
                    val context = coroutineContext
                    // This exit returns null instead of Unit.
                    if (context[u1.j1_2.a] != null) {
                        return null
                    }
                    // Each pass waits for one frame, so the anchor is checked at most once per
                    // frame.
                    FrameClocks.frameClock(context).withFrameNanos(uinode.EmptyFrameCallback.d)

                    // update the popup when its anchor moved on screen
                    val location = popup.C
                    // The location array is reused, so the old coordinates are copied out before
                    // getLocationOnScreen overwrites it. For example, a move from (100, 200) to
                    // (100, 250) calls p.
                    if (popup.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]

                        popup.m.getLocationOnScreen(location)

                        if (oldX != location[0] || oldY != location[1]) {
                            popup.p()
                        }
                    }
                }
                Unit
            }
            20 -> {
                val cache = secondArg as firebase.SessionSettingsCache
                val preferences = cache.a.b().first() as k3.b_2
                // The first value of the flow is copied into a new LinkedHashMap, so the rebuilt
                // object does not share that map.
                firebase.SessionSettingsCache.a(cache, k3.b_2(LinkedHashMap(preferences.a()), true))
                Unit
            }
            21 -> {
                uinode.BringIntoViewStatics.bringIntoView(firstArg as DelegatableNode, secondArg as uinode.RectOrNodeBoundsProvider)
                Unit
            }
            22 -> {
                (firstArg as StateFlow<Any?>).collect(foundation.InteractionListCollector(4, secondArg as u1.q1_2))
            }
            23 -> {
                val recomposer = firstArg as Recomposer
                val view = secondArg as View
                try {
                    // The branch suspends until the recomposer's state satisfies the predicate.
                    recomposer.currentState.first(runtime.RecomposerShutDownCheck(2, null, 0))
                } finally {
                    // The finally block clears the tag only while it still points at this
                    // recomposer, so a recomposer set on the view later is kept.
                    if (u1.k2_2.a(view) == recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                Unit
            }
            24 -> {
                // For example, a list of 2 entries shows "Removed 2 timed-out server(s)".
                val message = "Removed " + (secondArg as ArrayList<*>).size + " timed-out server(s)"
                (firstArg as SnackbarHostState).showSnackbar(message)
                Unit
            }
            else -> {
                // This branch runs for every caseIndex not listed above, and the runnable from
                // secondArg runs last, after the animation and the flag are updated.
                val refresh = firstArg as uinode.ScrollCaptureSession
                val animation = refresh.f
                animation.a(0.0f - animation.c)
                refresh.c.a.value = false
                (secondArg as Runnable).run()
                Unit
            }
        }
    }
}
