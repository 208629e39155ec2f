package b0

typealias a_2 = app.flow.RippleNode
typealias g_2 = app.flow.StateFlowCollector
typealias j_2 = app.flow.StateLayer
