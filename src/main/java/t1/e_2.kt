package t1

/** A node setter (`Function2<ComposeUiNode, V, Unit>`). */
@Suppress("UNCHECKED_CAST")
class e_2(setter: Function2<*, *, *>) : (Any?, Any?) -> Unit by (setter as (Any?, Any?) -> Unit)
