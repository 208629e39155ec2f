package runtime

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.StateFlow

// The Recomposer's private parts that its apply observer (app.flow.TwoArgumentLambda case 5) works on, read from the real Recomposer.
private val stateLock = Recomposer::class.java.getDeclaredField("stateLock").apply { isAccessible = true }
private val invalidations = Recomposer::class.java.getDeclaredField("snapshotInvalidations").apply { isAccessible = true }
private val deriveState = Recomposer::class.java.getDeclaredMethod("deriveStateLocked").apply { isAccessible = true }

/** stateLock */
val Recomposer.c: Any
    get() = stateLock.get(this)

/** _state */
val Recomposer.u: StateFlow<Recomposer.State>
    get() = currentState

/** snapshotInvalidations */
@Suppress("UNCHECKED_CAST")
val Recomposer.h_3: MutableScatterSet<Any?>
    get() = invalidations.get(this) as MutableScatterSet<Any?>

/** deriveStateLocked(): the continuation to resume once the lock is released, if any. */
@Suppress("UNCHECKED_CAST")
fun Recomposer.D(): CancellableContinuation<Unit>? = deriveState.invoke(this) as CancellableContinuation<Unit>?
