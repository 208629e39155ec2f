package synchronization

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

/** datatransport's critical section; its body is [execute2]. */
interface CriticalSection : SynchronizationGuard.CriticalSection<Any?> {
    fun execute2(): Any?

    override fun execute(): Any? = execute2()
}
