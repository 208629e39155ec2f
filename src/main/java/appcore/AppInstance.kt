package appcore

import android.util.Base64

/** A Firebase app by name and application id; its key tells apart what each app persists. */
class AppInstance(val name: String, val applicationId: String) {
    fun getKey(): String? = encode(name) + "+" + encode(applicationId)

    private fun encode(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}
