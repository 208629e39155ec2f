package f8

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** kotlinx Job.Key. */
object s_2 {
    @JvmField val b: CoroutineContext.Key<Job> = Job
}
