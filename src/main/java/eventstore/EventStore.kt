package eventstore

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.datatransport.runtime.time.Clock
import functions.QueryFunction

/** datatransport's event store: its SQLite database, the wall clock, and queries run on the database. */
class EventStore(private val helper: SQLiteOpenHelper, val clock: Clock) {
    fun getDatabase(): SQLiteDatabase = helper.writableDatabase

    fun query(function: QueryFunction): Any? = function.apply(getDatabase())
}
