package s6

/** The settings cache over the settings store `a`; `configs` is the last preferences read. */
class j_2(val a: g3.c0_2) {
    var configs: k3.b_2? = null

    companion object {
        @JvmStatic
        fun a(cache: j_2, preferences: k3.b_2) {
            cache.configs = preferences
        }
    }
}
