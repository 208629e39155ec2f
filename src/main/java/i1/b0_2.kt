package i1

/** A `PathNode.VerticalTo` added to a node list by hand; [e_2.a] makes it the real node. */
class b0_2(@JvmField val y: Float)
