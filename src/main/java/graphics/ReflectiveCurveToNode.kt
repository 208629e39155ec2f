package graphics

import i1.e_2

/** A `PathNode.ReflectiveCurveTo` added to a node list by hand; [e_2.a] makes it the real node. */
class ReflectiveCurveToNode(@JvmField val x1: Float, @JvmField val y1: Float, @JvmField val x2: Float, @JvmField val y2: Float)
