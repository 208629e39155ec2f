package t1

/** A node step without value (`Function1<ComposeUiNode, Unit>`). */
@Suppress("UNCHECKED_CAST")
class d_2(step: Function1<*, *>) : (Any?) -> Unit by (step as (Any?) -> Unit)
