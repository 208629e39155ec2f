package firebase

/** The settings cache over the settings store `a`; `configs` is the last preferences read. */
class SessionSettingsCache(val a: g3.c0_2) {
    var configs: k3.b_2? = null

    companion object {
        @JvmStatic
        fun a(cache: SessionSettingsCache, preferences: k3.b_2) {
            cache.configs = preferences
        }
    }
}
