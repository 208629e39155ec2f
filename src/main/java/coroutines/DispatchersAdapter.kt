package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatchersAdapter {
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
