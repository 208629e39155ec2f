// Stand-in for the Adivery SDK's obfuscated internals that app.dispatch.CctTransportTask calls (R8
// merged SDK callbacks into that class). The real ones are not served; these are plain holders:
// each call stores, forwards or maps the value it is handed.
package com.adivery.sdk

/** Consumer-style SDK callback. */
interface W { fun a_5(value: Any?) }

/** Provider-style SDK callback. */
interface l0_2 { fun get(): Any? }

/** Function-style SDK callback. */
interface S0 { fun a(value: Any?): Any? }

/** An ad request; completed with the loaded ad. */
class r1_2 { var result: Any? = null }

class G0 { object b { fun b(request: r1_2, value: Any?) { request.result = value } } }

/** The state of one placement: the loaded ad and the shown ad. */
class n2_2 { var loaded: Any? = null; var shown: Any? = null }

class k_2 { object b { fun b(state: n2_2, value: Any?) { state.loaded = value } } }

class l_2 { object a { fun n(state: n2_2, value: Any?) { state.shown = value } } }

/** A network's response to a placement request. */
class e2_2 { var response: Any? = null }

/** Holds a lazily made value. */
class h_2 { class b_2(factory: () -> Any?) { val value by lazy(factory) } }

/** Holds one value. */
class r0_2(val value: Any?) { companion object { fun a(holder: r0_2): Any? = holder.value } }

/** Maps a value. */
class u1_2(val transform: (Any?) -> Any?)

object K { fun a(mapper: u1_2, value: Any?): Any? = mapper.transform(value) }

object N0 { fun a(receiver: callbacks.ResultReceiver, value: Any?) = receiver.onResult(value) }

/** Told when a request fails. */
fun interface AdiveryCallback { fun onError(error: Throwable) }
