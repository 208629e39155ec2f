/*
 * Runs one of two animation coroutines picked by `kind`. Kind 0 animates a StateLayer's alpha to a
 * target value, and kind 1 drives a looping transition frame by frame until its scope is
 * cancelled.
 */
package app.flow

import animation.AnimatedValue
import animation.AnimationSettings
import animation.Animations
import animation.FrameCallback
import animation.LoopingTransition
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import runtime.FrameClocks

public class AnimationSuspendLambda private constructor(
  public val kind: Int,
  public val animation: Any?,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Set only by the StateLayer constructor; it stays null for kind 1.
   */
  public var owner: Any? = null

  public var value: Float = 0.0f

  public constructor(owner: StateLayer, value: Float, animation: AnimationSettings, completion: Continuation<*>?) : this(0, animation) {
    this.owner = owner
    this.value = value
  }

  public constructor(animation: LoopingTransition, completion: Continuation<*>?) : this(1, animation)

  public override suspend fun invoke(scope: CoroutineScope) {
    when(this.kind) {
      0 -> {
        val animatedAlpha: AnimatedValue = ((this.owner as StateLayer).animatedAlpha) as AnimatedValue
        animatedAlpha.animateTo(this.value, this.animation as AnimationSettings)
      }
      else -> {
        // The duration scale is read once before the loop, so every frame callback uses the value
        // from launch time.
        val durationScale: Float = Animations.durationScale(scope.coroutineContext)
        // Runs one frame callback per frame until the scope is cancelled.
        while (scope.isActive) {
          val callback: FrameCallback = FrameCallback(this.animation as LoopingTransition, durationScale)
          FrameClocks.frameClock(coroutineContext).withFrameNanos(callback)
        }
      }
    }
  }
}
