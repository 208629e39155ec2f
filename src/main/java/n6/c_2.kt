package n6

import java.util.concurrent.atomic.AtomicInteger

class c_2(initial: Int) {
    val b = AtomicInteger(initial)
}
