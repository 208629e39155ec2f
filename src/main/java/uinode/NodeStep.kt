package uinode

/** A node step without value (`Function1<ComposeUiNode, Unit>`). */
@Suppress("UNCHECKED_CAST")
class NodeStep(step: Function1<*, *>) : (Any?) -> Unit by (step as (Any?) -> Unit)
