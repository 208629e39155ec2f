package scheduler

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import java.net.URL

/**
 * Merged holder: a CCT upload request (url, JSON payload, optional API key) and a work scheduler
 * (schedule hands on to [workScheduler]).
 */
class UploadTask(val url: URL?, val payload: Any?, val apiKey: String?, private val workScheduler: WorkScheduler? = null) {
    constructor(workScheduler: WorkScheduler) : this(null, null, null, workScheduler)

    fun schedule(context: TransportContext, attempt: Int, force: Boolean) = workScheduler!!.schedule(context, attempt, force)
}
