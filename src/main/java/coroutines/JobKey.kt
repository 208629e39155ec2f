package coroutines

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** kotlinx Job.Key. */
object JobKey {
    @JvmField val b: CoroutineContext.Key<Job> = Job
}
