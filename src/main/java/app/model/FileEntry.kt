package app.model

/**
 * A config file of the backend: its group, what its card shows, and the configs that Copy puts on the clipboard.
 * [timestamp] is its creation time in epoch milliseconds, null when unknown.
 */
data class FileEntry(
    @JvmField val groupId: Long,
    @JvmField val name: String,
    private val type: String,
    @JvmField val encrypted: Boolean,
    @JvmField val timestamp: Long?,
    @JvmField val sizeBytes: Long,
    @JvmField val configs: List<String>,
) {
    @JvmField val configCount: Int = configs.size

    /** The protocol of the file's configs, as the card prints it. */
    fun protocol(): String = type
}
