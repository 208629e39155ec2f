// Stand-in for the Adivery SDK's own ad-network adapter internals that app.dispatch.CctTransportTask
// calls (the real SDK is not served): they pass a placement's events on to its AdiveryListener.
package com.adivery.sdk.networks.adivery

import com.adivery.sdk.AdiveryCallback
import com.adivery.sdk.AdiveryListener
import com.adivery.sdk.e2_2
import com.adivery.sdk.h_2

/** One placement and the listener its events go to. */
class m_2(val placementId: String, val listener: AdiveryListener)

/** The ads loaded so far, by placement. */
class l_2 { val ads = HashMap<Any?, Any?>() }

object AdiveryAdapter {
    object b { fun a(request: e2_2, value: Any?) { request.response = value } }
    object c { fun c(p: m_2, value: Any?) = p.listener.onRewardedAdLoaded(p.placementId) }
    object d { fun c(p: m_2, value: Any?) = p.listener.onRewardedAdShown(p.placementId) }
    object e { fun a(p: m_2, value: Any?) = p.listener.onRewardedAdClosed(p.placementId, value == true) }
    object f { fun c(p: m_2, value: Any?) = p.listener.onError(p.placementId, value.toString()) }

    fun a(holder: h_2.b_2): Any? = holder.value

    fun a(loaded: l_2, placementId: Any?): Any? = loaded.ads[placementId]
}

class a_2 { object a_3 { fun a(callback: AdiveryCallback, error: Throwable) = callback.onError(error) } }
