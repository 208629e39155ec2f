package u

typealias c_2 = androidx.compose.ui.node.DelegatableNode
