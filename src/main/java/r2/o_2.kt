package r2

typealias o_2 = androidx.compose.ui.node.DelegatableNode
