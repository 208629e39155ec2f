@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package runtime

import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScope

/** release(): drop the scope's owner and tracked reads. */
fun RecomposeScope.c() = (this as RecomposeScopeImpl).release()
