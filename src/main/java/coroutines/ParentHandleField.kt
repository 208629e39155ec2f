package coroutines

import kotlinx.coroutines.Job
/** kotlinx JobSupport's parent-handle field: [b].get(job) is the job's link to its parent (the public Job.parent). */
class ParentHandleField private constructor() {
    fun get(job: Job): ChildHandleView = ChildHandleView(job.parent)

    companion object {
        @JvmField val b = ParentHandleField()
    }
}
