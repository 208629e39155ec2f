/*
 * Calls TwoArgumentLambda cases that need a Recomposer, a composition, a coroutine context or a
 * Compose view. Each case is made from its number and one receiver, then invoked with two
 * arguments, either directly or through k0_2.content2 inside composable content. Some tests own a
 * Recomposer driven by runRecomposeAndApplyChanges and must cancel and join it so runBlocking can
 * return. The others render into a Robolectric activity and advance the main looper before
 * asserting. The @After hook calls ComposeProbe.idle after every test.
 */
package app.flow

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.layout.onPlaced
import sessions.coroutine.k0_2
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composition
import androidx.compose.runtime.State
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.dp
import com.chobgroup.rootnet.ComposeProbe
import java.time.Duration
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import runtime.h_3
import androidx.compose.animation.core.InfiniteTransition

/** TwoArgumentLambda's library cases that run with coroutines or a composition, each called as its library caller calls it. */
@RunWith(RobolectricTestRunner::class)
class TwoArgumentLambdaCoroutineCasesTest {
    /**
     * JUnit runs this after each test, whether the test passed or failed.
     */
    @After
    fun idle() = ComposeProbe.idle()

    @Test
    fun case2RoutesLeavingSlotsToRememberManager() {
        var scope: RecomposeScope? = null
        var runs = 0
        // The content counts how often it runs and keeps its recompose scope.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { runs++; scope = currentRecomposeScope }
        ComposeProbe.idle()
        val callback = object : ComposeNodeLifecycleCallback {
            override fun onReuse() {}
            override fun onDeactivate() {}
            override fun onRelease() {}
        }
        val remembered = runtime.RememberObserverHolder(object : RememberObserver {
            override fun onRemembered() {}
            override fun onForgotten() {}
            override fun onAbandoned() {}
        })
        val holder = runtime.RememberEventDispatcher()
        // Slots 0 to 3 receive a node lifecycle callback, a remembered-observer holder, a
        // recompose scope and a plain string. Every call returns Unit.
        listOf(callback, remembered, scope, "plain").forEachIndexed { slot, value -> assertSame(Unit, TwoArgumentLambda(2, holder)(slot, value)) }
        // Only the lifecycle callback lands in h_3. The callback and the remembered holder go to f
        // in slot order. The scope and the string are recorded in neither.
        assertEquals(setOf(callback), holder.h_3!!.asSet())
        assertEquals(listOf(callback, remembered), holder.f.asMutableList())
        // After the scope has passed through case 2, invalidating it must not run the content
        // again, so runs stays 1.
        scope!!.invalidate()
        ComposeProbe.idle()
        assertEquals(1, runs)
    }

    @Test
    fun case5RecordsInvalidationsAndWakesRecomposer() = runBlocking {
        val recomposer = Recomposer(coroutineContext)
        val state = mutableStateOf(0)
        val observer = TwoArgumentLambda(5, recomposer)
        // Before the recomposer is running, a reported change leaves h_3 empty.
        observer(setOf(state), Snapshot.current)
        assertTrue(recomposer.h_3.isEmpty())
        val runner = launch(BroadcastFrameClock()) { recomposer.runRecomposeAndApplyChanges() }
        recomposer.currentState.first { it == Recomposer.State.Idle }
        // Once the recomposer is Idle, the same report records the state and switches it to
        // PendingWork.
        observer(setOf(state), Snapshot.current)
        assertTrue(state in recomposer.h_3)
        assertEquals(Recomposer.State.PendingWork, recomposer.currentState.value)
        recomposer.cancel()
        runner.join()
    }

    @Test
    fun case9RunsTheInfiniteTransitionEachFrame() = runBlocking {
        val clock = BroadcastFrameClock()
        val recomposer = Recomposer(coroutineContext)
        val runner = launch(clock) { recomposer.runRecomposeAndApplyChanges() }
        // The transition is created by reflection through its String constructor, with label "t".
        val transition = InfiniteTransition::class.java.getDeclaredConstructor(String::class.java).newInstance("t")
        // The applier ignores every node operation, because this composition emits no nodes.
        val composition = Composition(object : AbstractApplier<Unit>(Unit) {
            override fun insertTopDown(index: Int, instance: Unit) {}
            override fun insertBottomUp(index: Int, instance: Unit) {}
            override fun remove(index: Int, count: Int) {}
            override fun move(from: Int, to: Int, count: Int) {}
            override fun onClear() {}
        }, recomposer)
        lateinit var value: State<Float>
        composition.setContent {
            value = transition.animateFloat(0f, 1f, infiniteRepeatable(tween(100, easing = LinearEasing)), "v")
            // Case 9 runs as content inside the composition and is what keeps the transition
            // running frame by frame.
            k0_2.content2(TwoArgumentLambda(9, transition)).invoke(currentComposer, 0)
        }
        // Frames arrive at 0 to 50 ms in 10 ms steps, given in nanoseconds, with yields so the
        // recomposer can handle each one. A linear 100 ms tween from 0 to 1 then sits near 0.5,
        // and the 0.11 tolerance absorbs a frame of delay.
        for (ms in 0L..50L step 10) {
            clock.sendFrame(ms * 1_000_000)
            repeat(5) { yield() }
        }
        assertEquals(0.5f, value.value, 0.11f)
        composition.dispose()
        recomposer.cancel()
        runner.join()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun case8RejectsEmissionFromAnotherCoroutine() = runBlocking {
        val collectContext = coroutineContext
        // Case 8 serves as the fold operation, checked against the collecting context, and returns
        // an element count.
        val check = TwoArgumentLambda(8, coroutines.SafeCollectorContext(collectContext)) as (Int, CoroutineContext.Element) -> Int
        // The child scope's context, which has its own Job, folds to the same count as the collect
        // context.
        coroutineScope { assertEquals(collectContext.fold(0) { n, _ -> n + 1 }, coroutineContext.fold(0, check)) }
        // An extra CoroutineName not present in the collect context makes the fold negative.
        assertTrue((collectContext + CoroutineName("n")).fold(0, check) < 0)
        // An unrelated Job makes the fold throw, with the "Emission from another coroutine"
        // message.
        val error = assertThrows(IllegalStateException::class.java) { (collectContext + Job()).fold(0, check) }
        assertTrue(error.message!!.contains("Emission from another coroutine is detected"))
    }

    @Test
    fun case10LaunchesSemanticsScroll() {
        val scroll = ScrollState(0)
        val fling = object : FlingBehavior { override suspend fun ScrollScope.performFling(initialVelocity: Float) = 0f }
        // The fling returns 0 velocity, so only the direct scroll moves the state.
        val node = n.j1_2(n.ScrollingLogic(scroll, fling, true))
        // The element always creates this same node and is equal only to itself, so the test keeps
        // a handle on the node that is attached.
        val element = object : ModifierNodeElement<n.j1_2>() {
            override fun create() = node
            override fun update(node: n.j1_2) {}
            override fun hashCode() = 0
            override fun equals(other: Any?) = other === this
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { Box(Modifier.size(10.dp).then(element)) }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        // The call returns true at once, but the scroll only happens once the looper runs. It ends
        // at 30, the second argument.
        assertEquals(true, TwoArgumentLambda(10, node)(5f, 30f))
        assertEquals(0, scroll.value)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(30, scroll.value)
    }

    @Test
    fun contentCases11And13() {
        var boxPlaced = false
        val inner: @Composable () -> Unit = { BasicText("inside") }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            // Case 11 wraps a modifier whose onPlaced sets boxPlaced. Case 13 wraps the inner
            // composable lambda. Each is turned into content by k0_2.content2 and invoked in the
            // current composer.
            for (content in listOf(TwoArgumentLambda(11, v0.o_2(Modifier.onPlaced { boxPlaced = true })),
                    TwoArgumentLambda(13, runtime.ComposableLambdaAdapter(inner as ComposableLambda))))
                k0_2.content2(content).invoke(currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(boxPlaced && "inside" in ComposeProbe.texts(activity))
        // Destroying the activity disposes its composition before the @After hook runs.
        controller.destroy()
    }
}
