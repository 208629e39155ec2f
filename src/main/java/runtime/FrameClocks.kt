/*
 * Reads the MonotonicFrameClock held in a coroutine context.
 */
package runtime

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

object FrameClocks {
    /**
     * The opt-in is needed because monotonicFrameClock is marked ExperimentalComposeApi; it throws
     * IllegalStateException when the context holds no clock.
     */
    @OptIn(ExperimentalComposeApi::class)
    fun frameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}

