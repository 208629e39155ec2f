package firebase

/** The sessions data store holder; `b` is its preferences store. */
class SessionDataStoreHolder(val b: g3.c0_2)
