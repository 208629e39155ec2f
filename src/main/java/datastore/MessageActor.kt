package datastore

import kotlinx.coroutines.CoroutineScope

/** A message actor: scope `b`, consumer `c`, queue `d`, count of pending messages `e`. */
class MessageActor(val b: CoroutineScope, val c: app.flow.SuspendTask, val d: h8.c_2, val e: PendingMessageCounter)
