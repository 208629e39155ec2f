package coroutines

import kotlinx.coroutines.Job

/** kotlinx ChildHandle, read for its parent. */
class ChildHandleView(@JvmField val parent: Job?)
