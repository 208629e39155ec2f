package backend

import java.net.URL

/** The CCT backend's answer: HTTP status, redirect target, and the wait before the next request. */
class BackendResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
