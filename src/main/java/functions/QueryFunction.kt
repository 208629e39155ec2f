/*
 * Runs a query on the event store database, chosen by kind. Kind 27 returns one TransportContext
 * for each context row that at least one event references.
 */
package functions

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping

/** A query on the event store's database; `kind` picks which. 27: the transport contexts that still have events. */
class QueryFunction(val kind: Int) {
    fun apply(db: SQLiteDatabase): Any? {
        // Any other kind fails with IllegalArgumentException before the query runs.
        require(kind == 27) { "Unknown query kind $kind" }
        val contexts = ArrayList<TransportContext>()
        // The join with distinct yields each referenced context once, and use closes the cursor
        // even on failure.
        db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf()).use { c ->
            while (c.moveToNext()) {
                // The priority int maps through PriorityMapping; null extras stay null, and other
                // extras are Base64-decoded.
                contexts.add(TransportContext.builder().setBackendName(c.getString(1)).setPriority(PriorityMapping.valueOf(c.getInt(2)))
                    .setExtras(c.getString(3)?.let { Base64.decode(it, Base64.DEFAULT) }).build())
            }
        }
        return contexts
    }
}
