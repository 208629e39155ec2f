/*
 * Holds one atomic integer count that starts at the given value.
 */
package datastore

import java.util.concurrent.atomic.AtomicInteger

class PendingMessageCounter(initial: Int) {
    val b = AtomicInteger(initial)
}
