package graphics

import i1.e_2

/** A `PathNode.VerticalTo` added to a node list by hand; [e_2.a] makes it the real node. */
class VerticalToNode(@JvmField val y: Float)
