package f8

import kotlinx.coroutines.Job

/** kotlinx ChildHandle, read for its parent. */
class k_2(@JvmField val parent: Job?)
