package collection

/** compose-runtime's MutableVector as the merged Compose code uses it (its array constructor and content are internal there). */
class ObjectVector<T>(@JvmField var content: Array<T?>) {

    @JvmField
    var size = 0

    fun add(element: T) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = element
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
