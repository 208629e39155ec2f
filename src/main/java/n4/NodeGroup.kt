package n4

/** A group of config files: one chip of the Files tab. */
data class NodeGroup(@JvmField val id: Long, @JvmField val name: String)
