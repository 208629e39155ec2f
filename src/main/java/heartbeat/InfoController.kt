package heartbeat

import android.content.Context
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import java.util.concurrent.Executor

/** Heart-beat controller of one Firebase app: what it needs, as the component factory hands it over. */
class InfoController(
    val context: Context,
    val persistenceKey: String?,
    val storage: Provider<*>,
    val publisher: Deferred<*>,
    val executor: Executor,
)
