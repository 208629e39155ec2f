package f8

import kotlinx.coroutines.Job

/** kotlinx JobSupport's parent-handle field: [b].get(job) is the job's link to its parent (the public Job.parent). */
class e1_2 private constructor() {
    fun get(job: Job): k_2 = k_2(job.parent)

    companion object {
        @JvmField val b = e1_2()
    }
}
