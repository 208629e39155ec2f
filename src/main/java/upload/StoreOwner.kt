package upload

import eventstore.EventStore

/** The uploader's client-health metrics store. */
class StoreOwner(val store: EventStore)
